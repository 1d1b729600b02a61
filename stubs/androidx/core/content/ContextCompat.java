// Stand-in for androidx ContextCompat: forwards to the framework Context.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {
    public static Drawable getDrawable(Context context, int id) { return context.getDrawable(id); }
    public static int getColor(Context context, int id) { return context.getColor(id); }
}
