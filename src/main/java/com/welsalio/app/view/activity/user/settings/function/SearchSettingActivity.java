/*
 * Edits three search switches in "ll_user_setting": "search", "auto_search" and
 * "monitor_auto_search". One rule links two of them: monitoring needs auto search. Turning auto
 * search off turns monitoring off, and turning monitoring on turns auto search on. onInitView runs
 * config before click, so restoring the states does not go through the listeners.
 */
package com.welsalio.app.view.activity.user.settings.function;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseActivity;

/**
 * 搜索设置
 */
public class SearchSettingActivity extends GlobalBaseActivity {
    private Switch search;
    private Switch autoSearch;
    private Switch monitorAutoSearch;
    private SharedPreferences sp;

    private void click() {
        search.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isOpen) {
                sp.edit().putBoolean("search", isOpen).commit();
            }
        });


        autoSearch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                sp.edit().putBoolean("auto_search", b).commit();

                if (!b) { // 如果不允许自动搜索，则禁止轮询
                    // This fires the monitor listener, which stores false; because its value is
                    // false there, it does not call back here.
                    monitorAutoSearch.setChecked(b);
                }
            }
        });

        monitorAutoSearch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                sp.edit().putBoolean("monitor_auto_search", b).commit();

                if (b) { // 如开启轮询，则必须允许自动搜索
                    // This fires the autoSearch listener, which stores true; with its value true,
                    // it leaves monitoring alone.
                    autoSearch.setChecked(b);
                }
            }
        });
    }

    private void config() {
        if (sp.getBoolean("search", false)) {
            search.setChecked(true);
        } else {
            search.setChecked(false);
        }

        // The monitor check below runs after this one and overrides it: stored auto false with
        // monitor true ends with both switches on.
        if (sp.getBoolean("auto_search", false)) {
            autoSearch.setChecked(true);
        } else {
            autoSearch.setChecked(false);
            monitorAutoSearch.setChecked(false);
        }

        if (sp.getBoolean("monitor_auto_search", false)) {
            monitorAutoSearch.setChecked(true);
            autoSearch.setChecked(true);
        } else {
            monitorAutoSearch.setChecked(false);
        }
    }

    private void init() {
        search = findViewById(R.id.search);
        autoSearch = findViewById(R.id.auto_search);
        monitorAutoSearch = findViewById(R.id.monitor_auto_search);
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_setting_layout;
    }

    @Override
    public void onInitView() {
        findViewById(R.id.exit).setOnClickListener(v -> finish());
        sp = getSharedPreferences("ll_user_setting", Context.MODE_PRIVATE);
        init();
        // config runs before click, so restoring the switches writes nothing back.
        config();
        click();
    }
}
