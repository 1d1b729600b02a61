package com.dormelor.sdk.library;

import android.content.Context;
import android.content.Intent;

import com.welsalio.app.utlis.often.VideoInfo;
import com.welsalio.app.view.activity.video.PlayVideoActivity;

/**
 * 打开播放页
 */
public final class VideoNavigator {

    /**
     * The video id goes through VideoInfo, as the other entries to the play screen do. The play
     * screen loads the type from the video's data, so the type ids are not passed on.
     */
    public static void startPlayPage(Context context, int videoId, int typeId, int typePid) {
        VideoInfo.setId(videoId);
        context.startActivity(new Intent(context, PlayVideoActivity.class));
    }
}
