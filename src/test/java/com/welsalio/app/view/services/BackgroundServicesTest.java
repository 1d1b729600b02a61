/*
 * Checks three background paths: the log service the splash screen starts, the notices NoticeUtils
 * posts, and NetWorkMonitor's response to connectivity broadcasts. Each test works on the
 * Robolectric application and reads the result back through shadows or a list. The shadows report
 * the next started service and the notification posted under an id, while the list is filled by a
 * registered listener.
 */
package com.welsalio.app.view.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.dormelor.sdk.library.P2PConfigBuilder;
import com.welsalio.app.utlis.NoticeUtils;
import com.welsalio.app.view.SplashActivity;
import com.welsalio.p2p.network.NetWorkMonitor;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import host.AppStart;

/** What the start runs in the background, and the notices the app posts. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServicesTest {
    @BeforeClass
    public static void server() throws Exception {
        AppStart.startServer();
    }

    @Test
    public void theStartLaunchesTheLogServiceWithThePackageAsItsTag() {
        Application app = RuntimeEnvironment.getApplication();
        // setup takes SplashActivity through create, start and resume. The service start is only
        // recorded by the shadow application, not run.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("the start launched no service", started);
        assertEquals(LogService.class.getName(), started.getComponent().getClassName());
        assertEquals(app.getPackageName(), started.getStringExtra("tag"));
        // The service is built from the recorded intent so it receives the same tag extra;
        // startCommand passes flags 0 and start id 1.
        LogService service = Robolectric.buildService(LogService.class, started).create().startCommand(0, 1).get();
        // the system restarts the sticky service after its process was killed with no intent
        service.onStartCommand(null, Service.START_FLAG_RETRY, 2);
    }

    @Test
    public void aNoticeProducesANotification() {
        Application app = RuntimeEnvironment.getApplication();
        // Id 7 is the key the shadow NotificationManager stores the notice under, read back below.
        new NoticeUtils.NoticeBuilder(app).build().sendNotice(7, "更新", "新版本可用");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(7);
        assertNotNull("no notification", shown);
        assertEquals("更新", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("新版本可用", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void aConnectivityChangeReachesTheP2PListenersAsConnectedOnWifi() {
        Application app = RuntimeEnvironment.getApplication();
        // The context is set on P2PConfigBuilder before the listener is registered.
        P2PConfigBuilder.getInstance().setContext(app);
        List<String> seen = new ArrayList<>();
        NetWorkMonitor.OnNetWorkListener listener = (connected, type) -> seen.add(connected + " " + type);
        NetWorkMonitor.registerNetWorkMonitor(listener);
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper delivers the broadcast to receivers before the next network
        // change.
        shadowOf(Looper.getMainLooper()).idle();
        // With no active network the listener must report false and NETWORK_NONE.
        shadowOf(network).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // Removed before the assertion, so the listener does not outlive this test even when the
        // check fails.
        NetWorkMonitor.removeNetWorkMonitor(listener);
        assertEquals(List.of("true NETWORK_WIFI", "false NETWORK_NONE"), seen);
    }
}
