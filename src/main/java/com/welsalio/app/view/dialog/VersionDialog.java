/*
 * Update-prompt dialog fragment that fills its layout from a Version object. The Version is
 * attached through setVersion or the nested Builder before the dialog is shown. initView then
 * reads it to fill the title, description, version and update time, and to wire the buttons. The
 * upgrade button either offers to open an installed app or opens a download link in the browser.
 * force_update decides whether the cancel button is offered.
 */
package com.welsalio.app.view.dialog;

import android.app.AlertDialog;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hjmore.wallpaper.R;
import com.welsalio.app.api.pojo.obj.Version;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.app.utlis.SystemUtils;
import com.welsalio.app.utlis.often.ShareHelper;

import java.text.SimpleDateFormat;

public class VersionDialog extends BaseDialogFragment {

    /**
     * Read only in initView; when it is null, nothing in the layout is filled or wired.
     */
    private Version version;

    private RelativeLayout uploadLayout;

    @Override
    protected int getDialogStyleId() {
        return R.style.default_dialog_style;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.upload_dialog_layout;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        if (version != null) {
            view.findViewById(R.id.upload_layout).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(butterknife.R.id.title)).setText(version.app_title);
            ((TextView) view.findViewById(R.id.upload_desc)).setText(version.app_desc);
            ((TextView) view.findViewById(R.id.upload_desc)).setMovementMethod(ScrollingMovementMethod.getInstance());
            ((TextView) view.findViewById(R.id.app_version)).setText("新版本：" + version.app_version);
            // The pattern gives minute precision in the device's default time zone. update_time is
            // treated as seconds and multiplied by 1000L, so the product is computed in long
            // arithmetic: a value of 90 becomes 90000 ms.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            ((TextView) view.findViewById(R.id.upload_time))
                    .setText("更新时间：" + simpleDateFormat.format(version.update_time * 1000L));
            view.findViewById(R.id.upload_layout).setOnClickListener(v -> {
            });
            // Only a force_update of exactly 0 shows the cancel button. Any other value hides it,
            // so the cancel button cannot dismiss the prompt.
            if (version.force_update == 0) {
                view.findViewById(R.id.cancel).setVisibility(View.VISIBLE);
                view.findViewById(R.id.cancel).setOnClickListener(v -> {
                    clearUploadDialog();
                });
            } else {
                view.findViewById(R.id.cancel).setVisibility(View.GONE);
            }

            // Neither branch dismisses the dialog, so it stays open after the user chooses to
            // update.
            view.findViewById(R.id.upload).setOnClickListener(v -> {
                if (SystemUtils.isAppInstalled(mContext, "")) {
                    new AlertDialog.Builder(mContext).setTitle("更新提示")
                            .setMessage("监测到您已经安装最新版本，是否打开最新版本")
                            .setPositiveButton("确定", (dialog, which) -> SystemUtils.startAPP(mContext, "")).
                            setCancelable(false)
                            .create().show();

                } else {
                    String link = "https://127.0.0.1/";
                    // The server-provided app_url replaces the fallback link only when it is
                    // neither null nor empty.
                    if (version.app_url != null && !"".equals(version.app_url)) {
                        link = version.app_url;
                    }
                    ShareHelper.webLink(mContext, link);// 浏览器打开
                }
            });
            // back_update keeps whatever visibility the layout gives it unless app_back_url is
            // non-empty.
            if (!StringUtils.isEmpty(version.app_back_url)) {
                view.findViewById(R.id.back_update).setVisibility(View.VISIBLE);
                view.findViewById(R.id.back_update).setOnClickListener(l -> {
                    ShareHelper.webLink(mContext, version.app_back_url);
                });
            }

        }
    }

    @Override
    protected void initListener() {
    }

    /**
     * Dismisses first, then hides the upload layout and drops the click listeners on
     * upload_layout, cancel and upload; back_update keeps its listener.
     */
    private void clearUploadDialog() {
        dismiss();
        view.findViewById(R.id.upload_layout).setVisibility(View.GONE);
        view.findViewById(R.id.upload_layout).setOnClickListener(null);
        view.findViewById(R.id.cancel).setOnClickListener(null);
        view.findViewById(R.id.upload).setOnClickListener(null);
    }

    /**
     * initView reads this field, so setting it after initView has run does not refresh the views
     * already filled.
     */
    public void setVersion(Version version) {
        this.version = version;
    }

    /**
     * 构建者类
     */
    public static class Builder extends BaseDialogFragment.Builder<Builder, VersionDialog> {

        /**
         * One dialog is created per Builder in the constructor. Every setter writes straight into
         * it, and build returns that same instance each time it is called.
         */
        private VersionDialog dialog;

        public Builder(AppCompatActivity activity) {
            super(activity);
            dialog = new VersionDialog();
        }

        @Override
        public VersionDialog build() {
            return dialog;
        }

        @Override
        public VersionDialog.Builder setCancelable(boolean cancelable) {
            dialog.setCanceled(cancelable);
            return this;
        }

        @Override
        public VersionDialog.Builder setPosition(BaseDialogFragment.DialogPosition position) {
            dialog.setDialogPosition(position);
            return this;
        }

        public VersionDialog.Builder setVersion(Version version) {
            dialog.version = version;
            return this;
        }

        @Override
        public void show() {
            // Shows the same instance that build returns, with whatever the setters stored on it.
            dialog.show();
        }
    }
}
