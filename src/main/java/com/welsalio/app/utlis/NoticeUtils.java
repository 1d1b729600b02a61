/*
 * Builds and posts notifications from a stored Context and NotificationManager, using an icon that
 * NoticeBuilder can replace. The constructor fetches the manager and, on SDK 26 and up, registers
 * a channel before any notice is sent. Both sendNotice overloads then chain a
 * NotificationCompat.Builder through helper calls and post the result under the caller's id. Every
 * instance field is read through static accessors that return either the field or a fallback (null
 * or 0), depending on a helper's state.
 */
package com.welsalio.app.utlis;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.hjmore.wallpaper.R;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.global.GuardedApiWrapper;

public class NoticeUtils {
    // Encoded string data, read by the decode helpers through offset and length
    private static final short[] ENCODED = {401, 400, 395, 406, 409, 406, 412, 414, 395, 406, 400, 401, 1143, 1146, 1141,
            1143, 1146, 1141, 1092, 1138, 1151, -26031, 32174, -32268, -24667, 716, 705, 718, 716, 705, 718, 767, 713,
            708, 365, 296, 296, 296, 296, 382, 382, 382, 382, 1987, 1998, 1985, 1987, 1998, 1985, 2032, 1990, 1995,
            2794, 2735, 2735, 2735, 2735, 2809, 2809, 2809, 2809};
    private Context context;
    private NotificationManager notificationManager;
    /**
     * Default small icon for both sendNotice overloads, used until NoticeBuilder.setSmallIcon
     * replaces it.
     */
    private int icon = R.drawable.app_icon;

    /**
     * Private, so instances come only through the two-argument constructor, which NoticeBuilder
     * calls.
     */
    private NoticeUtils(Context context) {
        this.context = context;
        // The service name is decoded from ENCODED at offset 0 and the result is cast to
        // NotificationManager; a null result stays in the field and is later passed to the notify
        // calls.
        this.notificationManager = (NotificationManager) CallGuardUtils.getSystemService(context, CompatHelper.decodeChars(getEncodedChars(), 0, MiscHelper.MISC_FLAG ^ 0x3bd, 511));
        // Channels exist only from API 26, so older devices skip this step and NotificationCompat
        // ignores the builder's channel id there.
        if (CompatHelper.getSdkInt() >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel(GuardedApiWrapper.decodeString(getEncodedChars(), 12, AndroidApiHelper.CHANNEL_FLAG ^ 0x2a5, 1051), CallGuardUtils.decodeName(getEncodedChars(), 21, AppCallHelper.APP_FLAG ^ 0x304, 2635), AndroidApiHelper.CHANNEL_FLAG ^ 0x2a8);
            // The manager is read back through its gated accessor, which yields null unless
            // MiscHelper.getCode() is negative.
            AppUtils2.createNotificationChannel(getNotificationManager(this), notificationChannel);
        }
        if (MainUtils.getVersion() >= 0) {
            Double value = Double.valueOf(ViewActionHelper.decodeString("4it4fGEIh6bGIR"));
            System.out.println(value);
        }
    }

    NoticeUtils(Context context, Object marker) {
        this(context);
        if (CompatHelper.getMode() >= 0) {
            int parsed = Integer.parseInt(ViewActionHelper.decodeString("SafyuHrFvC9"));
            System.out.println(parsed);
        }
    }

    /**
     * Returns the stored context only while AppStateGate.getState() is zero or below, and null
     * otherwise; the sends pass this value straight into the builder.
     */
    public static Context getContext(Object object) {
        return AppStateGate.getState() <= 0 ? ((NoticeUtils) object).context : null;
    }

    public static int getIcon(Object object) {
        return AppUtils2.getLevel() < 0 ? ((NoticeUtils) object).icon : 0;
    }

    public static NotificationManager getNotificationManager(Object object) {
        return MiscHelper.getCode() < 0 ? ((NoticeUtils) object).notificationManager : null;
    }

    /**
     * Uses the same gate as getContext, so when it yields null every decode call in this class
     * receives null.
     */
    public static short[] getEncodedChars() {
        return AppStateGate.getState() <= 0 ? ENCODED : null;
    }

    /**
     * Title and text are used unchanged, while the channel id, large icon and flags come from
     * decoded data and helper calls; the finished notification is posted under id through the
     * manager accessor.
     */
    public void sendNotice(int id, String title, String text) {
        Notification notification = CompatHelper.build(MainUtils.wrap(GuardedApiWrapper.setContentIntent(AndroidApiHelper.setLargeIcon(GuardedApiWrapper.setSmallIcon(AppUtils2.setContentText(GuardedApiWrapper.setContentTitle(new NotificationCompat.Builder(getContext(this), AppStateGate.decodeName(getEncodedChars(), 25, AppUtils2.UTILS_FLAG ^ 0x1ae, 672)), title), text), getIcon(this)), MainUtils.resolve(CompatHelper.decodeChars(getEncodedChars(), 34, GuardedApiWrapper.GUARD_FLAG ^ 0xc2, 334))), true), CallGuardUtils.getFlags()));
        GuardedApiWrapper.notify(getNotificationManager(this), id, notification);
    }

    /**
     * Follows the same chain as the three-argument overload but adds a PendingIntent for intent
     * through MiscHelper.withStyle, and reads its strings from ENCODED offsets 43 and 52 instead
     * of 25 and 34.
     */
    public void sendNotice(int id, String title, String text, Intent intent) {
        // The request code is always 0, so the system treats PendingIntents from intents that
        // differ only in extras as the same one.
        PendingIntent pendingIntent = AndroidApiHelper.getActivity(getContext(this), 0, intent, 0x40003b1 ^ MiscHelper.MISC_FLAG);
        Notification notification = CompatHelper.build(MainUtils.wrap(GuardedApiWrapper.setContentIntent(MiscHelper.withStyle(AndroidApiHelper.setLargeIcon(GuardedApiWrapper.setSmallIcon(AppUtils2.setContentText(GuardedApiWrapper.setContentTitle(new NotificationCompat.Builder(getContext(this), CompatHelper.decodeChars(getEncodedChars(), 43, MiscHelper.MISC_FLAG ^ 0x3b8, 1967)), title), text), getIcon(this)), MainUtils.resolve(CallGuardUtils.decodeName(getEncodedChars(), 52, AppCallHelper.APP_FLAG ^ 0x309, 2761))), pendingIntent), true), CallGuardUtils.getFlags()));
        GuardedApiWrapper.notify(getNotificationManager(this), id, notification);
    }

    /**
     * Entry point for callers: wraps one NoticeUtils made with a null marker and lets its icon be
     * set before build hands it out.
     */
    public static class NoticeBuilder {
        private NoticeUtils notice;

        public NoticeBuilder(Context context) {
            super();
            this.notice = new NoticeUtils(context, null);
            if (CallGuardUtils.getCount() <= 0) {
                float f = Float.parseFloat(AppStateGate.decodeText("Pa8"));
                System.out.println(f);
            }
        }

        /**
         * Writes the icon only when AppUtils2.getLevel() is zero or below and returns the new
         * icon; otherwise it leaves the field unchanged and returns 0.
         */
        public static int setIcon(Object object, int icon) {
            return AppUtils2.getLevel() <= 0 ? (((NoticeUtils) object).icon = icon) : 0;
        }

        /**
         * Returns the same wrapped instance on every call, or null when CallGuardUtils.getCount()
         * is zero or below.
         */
        public NoticeUtils build() {
            return getNotice(this);
        }

        public static NoticeUtils getNotice(Object object) {
            return CallGuardUtils.getCount() > 0 ? ((NoticeBuilder) object).notice : null;
        }

        /**
         * Returns this so calls can chain before build(); the icon changes only if both the
         * getNotice and setIcon gates pass.
         */
        public NoticeBuilder setSmallIcon(int icon) {
            setIcon(getNotice(this), icon);
            return this;
        }
    }
}
