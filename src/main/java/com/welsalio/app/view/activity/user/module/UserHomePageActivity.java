/*
 * Shows the signed-in user's profile: three counters, a seven-row list of account fields taken
 * from AppConfig.user, and an avatar that can be replaced from the device gallery. onCreate wires
 * the views and the CheckImage chooser through init and click. onResume then rebuilds every row
 * from the current user each time the screen comes to the front, so changes made to AppConfig.user
 * while another screen was open appear on return. A null AppConfig.user closes the screen, and a
 * successful logout clears that field before finishing.
 */
package com.welsalio.app.view.activity.user.module;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelor.sdk.library.ResultCallback;
import com.dormelor.sdk.library.UserNetWorkServiceFactory;
import com.hjmore.wallpaper.R;
import com.welsalio.app.AppConfig;
import com.welsalio.app.BaseApplication;
import com.welsalio.app.api.pojo.user.User;
import com.welsalio.app.utlis.user.CheckImage;
import com.welsalio.app.view.activity.user.module.share.ShareAppActivity;
import com.welsalio.global.loader.pic.PicLoader2;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 */
public class UserHomePageActivity extends BaseApplication {
    // 个人数据
    private RecyclerView userDataSettingContent;

    // 用户图片
    private ImageView userImage;

    /**
     * Created once in init and kept; onResume replaces its data instead of building a new adapter.
     */
    private UserHomePageAdapter adapter;

    /**
     * 列表项
     */
    private class ListItem {
        public String title;

        public String value;

        public ListItem(String title, String value) {
            this.title = title;
            this.value = value;
        }

        public ListItem() {
        }
    }

    /**
     * 列表适配器
     */
    private class UserHomePageAdapter extends RecyclerView.Adapter<UserHomePageAdapter.UserHomePageHolder> {
        /**
         * Set by setData; onBindViewHolder reads rows from here, while getItemCount counts the
         * activity's list field, which onResume passes in as this same list.
         */
        private List<ListItem> items;

        @NonNull
        @Override
        public UserHomePageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches each row itself.
            return new UserHomePageHolder(LayoutInflater.from(UserHomePageActivity.this).inflate(R.layout.user_home_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull UserHomePageHolder holder, int position) {
            ListItem item = items.get(position);
            holder.title.setText(item.title);
            holder.userData.setText(item.value);
        }

        public void setData(List<ListItem> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // Gives 0 until the first onResume assigns list, so nothing is bound before then.
            return list == null ? 0 : list.size();
        }

        public class UserHomePageHolder extends RecyclerView.ViewHolder {
            ImageView icon;
            TextView title;
            TextView userData;

            public UserHomePageHolder(@NonNull View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.user_icon);
                title = itemView.findViewById(R.id.user_title);
                userData = itemView.findViewById(R.id.user_data);
            }
        }
    }

    /**
     * Rows for the adapter, rebuilt on every onResume; null until the first one.
     */
    private List<ListItem> list;

    // 用户数据
    private User user;

    // 用户图片管理器
    private CheckImage checkImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_home_page_activity);
        // Must exist before init runs, because init calls click, which registers a listener on
        // checkImage.
        checkImage = new CheckImage(this);
        init();
        findViewById(R.id.exit).setOnClickListener(this::onBackClick);
        findViewById(R.id.update_user).setOnClickListener(this::onUpdateUserClick);
        findViewById(R.id.logout).setOnClickListener(this::onLogoutClick);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Read fresh on each resume rather than cached in onCreate.
        user = AppConfig.user;

        // A null user means no one is signed in, as after the logout below, so the screen closes
        // instead of drawing empty fields.
        if (user == null) {
            finish();

            return;
        }

        ((TextView) findViewById(R.id.invitation)).setText("" + user.getInvitation_count());

        ((TextView) findViewById(R.id.money)).setText("" + user.getUser_points());

        ((TextView) findViewById(R.id.accumulation)).setText("" + user.getMoney_count());

        // Set again on every resume; each call just replaces the previous listener.
        findViewById(R.id.user_data_layout).setOnClickListener(view -> startActivity(new Intent(this, ShareAppActivity.class)));

        // A new list each time, so rows never pile up: a second resume still yields exactly seven
        // rows.
        list = new ArrayList<>();

        // An empty field shows 未知; any other value, including one "".equals does not match, is
        // passed on unchanged.
        list.add(new ListItem("名称", "".equals(user.getUser_nick_name()) ? "未知" : user.getUser_nick_name()));

        list.add(new ListItem("QQ", "".equals(user.getUser_qq()) ? "未知" : user.getUser_qq()));

        list.add(new ListItem("微信", "".equals(user.getUser_weixin()) ? "未知" : user.getUser_weixin()));

        list.add(new ListItem("支付宝帐号", "".equals(user.getUser_alipay()) ? "未知" : user.getUser_alipay()));

        list.add(new ListItem("支付宝姓名", "".equals(user.getAlipay_name()) ? "未知" : user.getAlipay_name()));

        list.add(new ListItem("邮箱", "".equals(user.getUser_email()) ? "未知" : user.getUser_email()));

        list.add( new ListItem("手机号", "".equals(user.getUser_phone()) ? "未知" : user.getUser_phone()));

        adapter.setData(list);

        // The whole list was swapped, so a full refresh is used instead of per-item notifications.
        adapter.notifyDataSetChanged();

        // A non-empty portrait URL wins; otherwise the saved userImage.jpg is tried, and if it
        // cannot be decoded the current image stays.
        if (!"".equals(user.getUser_portrait())) {
            PicLoader2.getDefaultLoader().load(user.getUser_portrait(), userImage);
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(getExternalFilesDir(null).getPath() + "/userImage.jpg");
            if (bitmap != null) {
                userImage.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * 初始化
     */
    private void init() {
        userDataSettingContent = findViewById(R.id.user_data_setting_content);

        LinearLayoutManager manager = new LinearLayoutManager(this);

        manager.setOrientation(RecyclerView.VERTICAL);

        userDataSettingContent.setLayoutManager(manager);

        adapter = new UserHomePageAdapter();

        userDataSettingContent.setAdapter(adapter);

        userImage = findViewById(R.id.user_image);

        // Shows the locally stored avatar at once; onResume may then replace it with the remote
        // portrait.
        Bitmap bitmap = BitmapFactory.decodeFile(getExternalFilesDir(null).getPath() + "/userImage.jpg");

        if (bitmap != null) {
            userImage.setImageBitmap(bitmap);
        }

        click();
    }

    private void click() {
        // Tapping the avatar opens the CheckImage chooser; only its album action is handled here.
        userImage.setOnClickListener(view -> {
            checkImage.show();
        });

        checkImage.setButtonClickListener(new CheckImage.ImageButtonClickListener() {
            @Override
            public void album() {
                Intent intent = new Intent(Intent.ACTION_PICK, null);

                intent.setDataAndType( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

                // Request code 2 must match the check in onActivityResult, or the picked image is
                // ignored.
                startActivityForResult(intent, 2);
            }
        });
    }

    /**
     * 返回键被监听
     * @param view
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 修改个人信息按钮被点击
     * @param view
     */
    private void onUpdateUserClick(View view) {
        startActivity(new Intent(this, UpdateUserActivity.class));
    }

    /**
     * 退出登录被点击
     */
    private void onLogoutClick(View view) {
        // Local session state is cleared only when the server reports success; on error the user
        // stays signed in and the screen stays open.
        UserNetWorkServiceFactory.generate().exitLogin().enqueue(new ResultCallback<String>() {
            @Override
            public void error(String message) {
                Toasty.error(UserHomePageActivity.this, message).show();
            }

            @Override
            public void success(String r) {
                Toasty.success(UserHomePageActivity.this, r).show();

                // commit writes synchronously, so the empty token is stored before the activity
                // finishes.
                getSharedPreferences("ll_user_setting", MODE_PRIVATE).edit().putString("user_token", "").commit();

                // 退出登录不启用青少年模式
                AppConfig.isTeenMode = false;

                // Clearing the shared user makes any later onResume of this screen close it at
                // once.
                AppConfig.user = null;

                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only the gallery pick from album(); a null Intent is skipped. The chosen image
        // is shown right away and then handed to saveBitmap.
        if (requestCode == 2 && data != null) {
            Uri uri = data.getData();
            Bitmap bitmap = getBitmap(uri);
            userImage.setImageBitmap(bitmap);
            saveBitmap(bitmap);
        }
    }
}
