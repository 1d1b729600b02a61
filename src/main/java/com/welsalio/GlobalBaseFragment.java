/*
 * Base fragment that inflates its layout into root. Once the view exists, it builds a ThemeBuilder
 * over that view and runs the setup hooks. Fragments with a live view are kept in a static list,
 * so the host activity's updateTheme re-themes only the fragments it owns.
 */
package com.welsalio;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welsalio.global.colorful.ThemeBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment 基类：onCreateView 加载 getLayoutId() 布局到 root，onViewCreated 再调用 onInitView、onRegisterThemeView。
 */
public abstract class GlobalBaseFragment extends Fragment {

    // 视图存活的 Fragment，宿主页面切换主题时一并刷新
    private static final List<GlobalBaseFragment> FRAGMENTS = new ArrayList<>();

    protected View root;

    protected ThemeBuilder themeBuilder;

    public abstract int getLayoutId();

    public abstract void onInitView();

    protected void onRegisterThemeView(ThemeBuilder builder) {
    }

    /**
     * 主题切换后调用
     */
    public void onThemeChange() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        root = inflater.inflate(getLayoutId(), container, false);
        return root;
    }

    /** Fragments read getView() in onInitView, so it runs once the view is set. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        themeBuilder = new ThemeBuilder(getActivity(), root);
        onInitView();
        onRegisterThemeView(themeBuilder);
        // Registered only after themeBuilder exists, since updateTheme dereferences it.
        FRAGMENTS.add(this);
    }

    public View findViewById(int id) {
        // Works only after onCreateView has set root; before that, root is null.
        return root.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        // Removed along with the view, so a fragment without a view is never re-themed.
        FRAGMENTS.remove(this);
        super.onDestroyView();
    }

    static void updateTheme(Activity host, int themeId) {
        // Iterates over a copy, so an onThemeChange that adds or removes fragments does not break
        // the loop.
        for (GlobalBaseFragment fragment : new ArrayList<>(FRAGMENTS)) {
            // Skips fragments that belong to other activities.
            if (fragment.getActivity() == host) {
                fragment.themeBuilder.setTheme(themeId);
                fragment.onThemeChange();
            }
        }
    }
}
