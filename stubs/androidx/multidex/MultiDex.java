// Stand-in for androidx MultiDex: the host loads all classes already, so install has nothing to do.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {
    public static void install(Context context) { }
}
