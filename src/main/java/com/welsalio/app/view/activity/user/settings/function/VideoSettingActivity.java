package com.welsalio.app.view.activity.user.settings.function;

import android.widget.Switch;

import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.utlis.PreferenceHelper;

/**
 * 视频设置: auto_play_video (on by default) and mobile_auto_play_next_collection (off by
 * default), which DetailsFragment reads before playing on mobile data.
 */
public class VideoSettingActivity extends GlobalBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.video_setting_layout;
    }

    @Override
    public void onInitView() {
        findViewById(R.id.exit).setOnClickListener(v -> finish());
        Switch autoPlay = findViewById(R.id.auto_play_video);
        Switch mobileAutoPlay = findViewById(R.id.mobile_auto_play_next_collection);
        // The stored values are shown before the listeners are set, so restoring writes nothing.
        autoPlay.setChecked(PreferenceHelper.getBoolean("auto_play_video", true, this));
        mobileAutoPlay.setChecked(PreferenceHelper.getBoolean("mobile_auto_play_next_collection", false, this));
        autoPlay.setOnCheckedChangeListener((b, isOpen) -> PreferenceHelper.putBoolean("auto_play_video", isOpen, this));
        mobileAutoPlay.setOnCheckedChangeListener((b, isOpen) -> PreferenceHelper.putBoolean("mobile_auto_play_next_collection", isOpen, this));
    }
}
