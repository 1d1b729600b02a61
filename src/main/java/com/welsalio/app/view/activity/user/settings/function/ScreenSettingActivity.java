/*
 * Edits three screen settings in the "ll_user_setting" preferences: a two-way pattern choice,
 * "screen_patten" (true means player), and the switches "screen_auto_next_collection" and
 * "exit_screen". The pattern can be picked with either radio button or the layout around it, and
 * all four click paths write the same key. selectPlayer and selectOrdinary keep the two buttons
 * and their backgrounds opposite. onInitView opens the preferences, init finds the views and
 * attaches listeners, and then config restores the stored values. Each write uses commit, which
 * saves synchronously.
 */
package com.welsalio.app.view.activity.user.settings.function;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseActivity;

/**
 * 屏幕设置
 */
public class ScreenSettingActivity extends GlobalBaseActivity {
    private Switch screen;
    private Switch exitScreen;
    private RelativeLayout playerPattern;
    private RelativeLayout ordinaryPattern;
    private RadioButton player;
    private RadioButton ordinary;

    /**
     * Assigned in onInitView before init and config, since both use it.
     */
    private SharedPreferences sp;

    private void config() {
        // Defaults to false, so nothing stored means ordinary mode.
        if (sp.getBoolean("screen_patten", false)) {
            selectPlayer();
        } else {
            selectOrdinary();
        }


        // Listeners are attached in init before config runs, so a setChecked that changes a switch
        // fires its listener, which writes the same value back.
        if (sp.getBoolean("screen_auto_next_collection", false)) {
            screen.setChecked(true);
        } else {
            screen.setChecked(false);
        }

        if (sp.getBoolean("exit_screen", false)) {
            exitScreen.setChecked(true);
        } else {
            exitScreen.setChecked(false);
        }
    }


    private void init() {
        screen = findViewById(R.id.screen_auto_next_collection);
        exitScreen = findViewById(R.id.exit_screen);
        playerPattern = findViewById(R.id.player_pattern);
        ordinaryPattern = findViewById(R.id.ordinary_pattern);
        player = (RadioButton) findViewById(R.id.player_button);
        ordinary = (RadioButton) findViewById(R.id.ordinary_button);

        // The radio buttons and the pattern layouts all call the same select method and save the
        // same key.
        player.setOnClickListener(v -> {
            selectPlayer();

            sp.edit().putBoolean("screen_patten", true).commit();
        });

        ordinary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectOrdinary();
                sp.edit().putBoolean("screen_patten", false).commit();
            }
        });

        playerPattern.setOnClickListener(v -> {
            selectPlayer();
            sp.edit().putBoolean("screen_patten", true).commit();
        });

        ordinaryPattern.setOnClickListener(v -> {
            selectOrdinary();
            sp.edit().putBoolean("screen_patten", false).commit();
        });



        screen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isOpen) {
                sp.edit().putBoolean("screen_auto_next_collection", isOpen).commit();
            }
        });

        exitScreen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isOpen) {
                sp.edit().putBoolean("exit_screen", isOpen).commit();
            }
        });


    }

    /**
     * Highlights the ordinary layout and checks only its radio button; selectPlayer does the same
     * the other way round.
     */
    private void selectOrdinary() {
        ordinaryPattern.setBackground(getDrawable(R.drawable.select_pattern_background));
        playerPattern.setBackground(getDrawable(R.drawable.pattern_background));
        player.setChecked(false);
        ordinary.setChecked(true);
    }

    private void selectPlayer() {
        playerPattern.setBackground(getDrawable(R.drawable.select_pattern_background));
        ordinaryPattern.setBackground(getDrawable(R.drawable.pattern_background));
        player.setChecked(true);
        ordinary.setChecked(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_setting_layout;
    }

    @Override
    public void onInitView() {
        findViewById(R.id.exit).setOnClickListener(v -> finish());
        sp = getSharedPreferences("ll_user_setting", Context.MODE_PRIVATE);
        init();
        config();
    }
}
