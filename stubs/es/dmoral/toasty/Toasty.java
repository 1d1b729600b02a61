// Stand-in for Toasty (es.dmoral.toasty): makes a plain android.widget.Toast with the text.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

/**
 * Each kind gives the same plain Toast, unlike Toasty's tinted toasts with icons.
 */
public class Toasty {
    public static Toast error(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }

    public static Toast success(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }

    public static Toast warning(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }

    public static Toast info(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
