package com.welsalio;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 广告优化: opened from the settings screen when the personalised-ads switch is turned on. The
 * switch value is saved by the settings screen itself, so this page has nothing left to do and
 * returns to settings at once.
 */
public class AdOptimizeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
