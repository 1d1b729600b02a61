// Stand-in for the Sophix hot-patch SDK (com.taobao.sophix): a stub application that, once the subclass has set up patching, creates the @SophixEntry application and hands it attachBaseContext and onCreate.
package com.taobao.sophix;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Method;

public class SophixApplication extends Application {
    private Application realApplication;

    /**
     * The real application is made here, after attachBaseContext (where the subclass sets up
     * patching), so its classes load only once patching is ready. The entry is read from
     * {@code @SophixEntry} on the subclass or on one of its nested classes.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Class<? extends Application> entry = null;
            for (Class<?> c = getClass(); c != null && entry == null; c = c.getSuperclass()) {
                SophixEntry own = c.getAnnotation(SophixEntry.class);
                if (own != null) {
                    entry = own.value();
                }
                for (Class<?> nested : c.getDeclaredClasses()) {
                    SophixEntry e = nested.getAnnotation(SophixEntry.class);
                    if (entry == null && e != null) {
                        entry = e.value();
                    }
                }
            }
            if (entry == null) {
                return;
            }
            realApplication = entry.getDeclaredConstructor().newInstance();
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(realApplication, getBaseContext());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        realApplication.onCreate();
    }
}
