package com.welsalio.app.dkplayer.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;

/**
 * The app as the host runs it for every test (Robolectric takes the Test-named application). A
 * test ends only once no HTTP call (OkHttp names its thread after the URL while one runs) or
 * picture load of the app is in flight and the main looper is idle, so no answer reaches the next test.
 */
public class TestSophixStubApplication extends SophixStubApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Quiet three checks in a row, since a call that an answer starts takes a moment to name its thread.
        for (long end = System.currentTimeMillis() + 30000, quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            main.idle();
            quiet = !inFlight() && main.isIdle() ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static boolean inFlight() {
        return Thread.getAllStackTraces().keySet().stream().map(Thread::getName)
                .anyMatch(name -> name.startsWith("OkHttp http") || name.equals("glide-load"));
    }
}
