/*
 * Holds one current video's id, URL and name in static fields shared by the whole process. Setters
 * write each field separately, so a caller switching videos must set all three. Getters delegate
 * to resolve methods that return the stored value only while a check value is zero or below, and
 * otherwise return null, or 0 for the id.
 */
package com.welsalio.app.utlis.often;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.global.GuardedApiWrapper;

public class VideoInfo {

    /**
     * Static, so every VideoInfo instance and caller sees the same single record.
     */
    private static int id;

    private static String videoURL;

    private static String videoName;

    public static int getId() {
        return resolveId();
    }

    public static String getVideoName() {
        return resolveVideoName();
    }

    public static String getVideoURL() {
        return resolveVideoURL();
    }

    public static void setId(int id) {
        VideoInfo.id = id;
    }

    public static void setVideoName(String videoName) {
        VideoInfo.videoName = videoName;
        // The name is stored before the gated parse-and-print runs, so the field is already set
        // when that code executes.
        if (CompatHelper.getCompatFlag() >= 0) {
            int parseInt = Integer.parseInt(CompatHelper.decodeString("2NQSkad4rtEHx4dLVs"));
            System.out.println(parseInt);
        }
    }

    public static void setVideoURL(String videoURL) {
        VideoInfo.videoURL = videoURL;
    }

    public VideoInfo() {
        if (MiscHelper.getCheckResult() >= 0) {
            Float fObj = Float.valueOf(MiscHelper.decodeString("sCQBACnK2w"));
            System.out.println(fObj);
        }
    }

    // 用于获取视频名称
    public static String resolveVideoName() {
        if (GuardedApiWrapper.checkGuard() <= 0) {
            return videoName;
        }
        return null;
    }

    // 用于获取视频id
    public static int resolveId() {
        // The gated result 0 cannot be told apart from a stored id of 0.
        if (AppCallHelper.getGuardFlag() <= 0) {
            return id;
        }
        return 0;
    }

    public static String resolveVideoURL() {
        // Each getter uses a different check source, so one field can read as null while another
        // still returns its stored value.
        if (MainUtils.getCheckState() <= 0) {
            return videoURL;
        }
        return null;
    }
}
