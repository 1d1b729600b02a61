/*
 * Builds the account tab: a header for the signed-in user, a list of entries that each open
 * another activity, and overlays for entering an invitation code, sharing the app and saving a
 * QR-code poster. onInitView gets the user network service and wires the views. onResume calls
 * startAd, which sets up the native ad container only on the first call, then reloads the account
 * from the server and stores it in AppConfig.user. The public flags isShowInvitation and isPoster
 * record whether the invitation or poster overlay is open. Each show method has a matching clear
 * method that hides its overlay and detaches the click listeners it added.
 */
package com.welsalio.app.view.fragment.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormelor.sdk.library.ResultCallback;
import com.dormelor.sdk.library.UserNetWorkServiceFactory;
import com.dormelor.sdk.library.WindowFlagConfig;
import com.hjmore.wallpaper.R;
import com.welsalio.AppType;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.ad.AdError2;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.AdManager;
import com.welsalio.ad.OnAdvertisementListener;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.interfaces.UserNetWorkService;
import com.welsalio.app.utlis.QrCodeUtils;
import com.welsalio.app.utlis.SearchValidator;
import com.welsalio.app.utlis.often.ShareHelper;
import com.welsalio.app.utlis.often.DateDeviceUtils;
import com.welsalio.app.view.activity.collection.UserCollectionActivity;
import com.welsalio.app.view.activity.download.DownLoadActivity;
import com.welsalio.app.view.activity.history.TextHistoryRecordActivity;
import com.welsalio.app.view.activity.user.module.AppIntroduceActivity;
import com.welsalio.app.view.activity.user.module.RoomAllListActivity;
import com.welsalio.app.view.activity.user.module.UserHomePageActivity;
import com.welsalio.app.api.pojo.user.User;
import com.welsalio.app.view.activity.user.module.other_function.UserLoginActivity;
import com.welsalio.app.view.activity.user.module.share.ShareAppActivity;
import com.welsalio.app.view.activity.user.settings.SettingActivity;
import com.welsalio.app.view.activity.user.settings.function.NoticeActivity;
import com.welsalio.app.view.activity.user.settings.function.feedback.OpinionFeedbackActivity;
import com.welsalio.app.view.activity.video.RequestVideoActivity;
import com.welsalio.app.view.webview.demo.WebViewActivity2;
import com.welsalio.app.web.SkipWebActivity;

import es.dmoral.toasty.Toasty;
import me.jessyan.autosize.utils.AutoSizeUtils;

public class UserFragment extends GlobalBaseFragment {
    private RelativeLayout userLayout;
    private TextView userName;
    private ImageView userImage;
    private TextView userStatus;
    private TextView userHomePage;
    /**
     * True until the first startAd call, so the ad is requested only once per fragment instance
     * even though onResume calls startAd on every resume.
     */
    private boolean firstStartAd = true;
    private FrameLayout adContainer;
    private EditText invitationInput;
    /**
     * Set by generatePoster and cleared by clearPoster; it is public, like isShowInvitation.
     */
    public boolean isPoster = false;

    private LinearLayout invitationLayout;
    private FrameLayout invitationBackground;
    //网络操作
    private UserNetWorkService api;

    /**
     * Joins the configured base URL with a relative page name and adds a slash only when one is
     * missing: a base ending in "api" becomes "api/", and a base already ending in "/" is used as
     * is.
     */
    public String getService() {

        return AppConfig.apiBaseUrl.endsWith("/") ? AppConfig.apiBaseUrl : AppConfig.apiBaseUrl + "/";
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment;
    }

    /**
     * True while the invitation overlay is shown; showInvitation sets it and clearInvitation
     * clears it.
     */
    public boolean isShowInvitation = false;

    @Override
    public void onInitView() {

        // The service has to exist before onResume calls loadUser, which uses it.
        api = UserNetWorkServiceFactory.generate();
        initVertical();
    }

    @Override
    public void onResume() {
        super.onResume();
        startAd();
        // Reloading on every resume makes the header reflect a login or logout done in another
        // activity.
        loadUser();
    }

    /**
     * Asks the server for the logged-in account: the header shows its name and phone and opens the
     * home page; without an account it opens the login screen.
     */
    private void loadUser() {
        api.getUserInfo().enqueue(new ResultCallback<User>() {
            @Override
            public void success(User data) {
                // The account is stored globally; the invitation entry and the submit handler read
                // AppConfig.user to decide whether a login is needed and to compare invitation
                // codes.
                AppConfig.user = data;
                userName.setText(data.getUser_nick_name());
                userStatus.setText(data.getUser_phone());
                userHomePage.setVisibility(View.VISIBLE);
                userLayout.setOnClickListener(view -> startActivity(new Intent(getContext(), UserHomePageActivity.class)));
                userHomePage.setOnClickListener(view -> startActivity(new Intent(getContext(), UserHomePageActivity.class)));
            }

            @Override
            public void error(String message) {
                // Any error, not only a missing login, clears the stored user and switches the
                // header to the logged-out state.
                AppConfig.user = null;
                userName.setText("\u672a\u767b\u5f55");
                userStatus.setText("");
                userHomePage.setVisibility(View.GONE);
                // userHomePage keeps any listener set earlier but is hidden, so the header click
                // is the only way in and it now leads to the login screen.
                userLayout.setOnClickListener(view -> startActivity(new Intent(getContext(), UserLoginActivity.class)));
            }
        });
    }

    private void initVertical() {
        //邀请页面
        invitationBackground = root.findViewById(R.id.invitation_parent_layout);
        // 分享页面
        invitationLayout = root.findViewById(R.id.invitation_share_layout);

        //邀请码输入框
        invitationInput = root.findViewById(R.id.invitation_input);
        //用户页面
        userName = root.findViewById(R.id.user_name);

        userStatus = root.findViewById(R.id.user_status);
        userLayout = root.findViewById(R.id.user_layout);
        userHomePage = root.findViewById(R.id.user_homepage);
        userImage = root.findViewById(R.id.user_image);
        root.findViewById(R.id.user_history).setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), TextHistoryRecordActivity.class);
            startActivity(intent);
        });


        root.findViewById(R.id.user_collection).setOnClickListener(view -> {
            startActivity(new Intent(getContext(), UserCollectionActivity.class));
        });

        root.findViewById(R.id.user_download).setOnClickListener(view -> {
            startActivity(new Intent(getContext(), DownLoadActivity.class));
        });
        root.findViewById(R.id.user_feedback).setOnClickListener((view) -> {
            startActivity(new Intent(getContext(), OpinionFeedbackActivity.class));
        });

        root.findViewById(R.id.user_setting).setOnClickListener((view) -> {
            startActivity(new Intent(getContext(), SettingActivity.class));
        });


        root.findViewById(R.id.advert).setOnClickListener((view) -> {
            startActivity(new Intent(getContext(), NoticeActivity.class));
        });

        root.findViewById(R.id.share).setOnClickListener((view) -> {
            startActivity(new Intent(getContext(), ShareAppActivity.class));
        });

        root.findViewById(R.id.request_video).setOnClickListener((view) -> {
            //跳转到请求影视页面
            startActivity(new Intent(getContext(), RequestVideoActivity.class));


        });

        root.findViewById(R.id.room_list).setOnClickListener((view) -> {
            //跳转到房间列表页面
            startActivity(new Intent(getContext(), RoomAllListActivity.class));
        });
        root.findViewById(R.id.about_us).setOnClickListener((view) -> {
            Intent intent = new Intent(getContext(), AppIntroduceActivity.class);
            intent.putExtra("title", "关于我们");
            intent.putExtra("content", "当前版本：1.0.6");
            startActivity(intent);
        });
        root.findViewById(R.id.contact_us).setOnClickListener((view) -> {
            String text = "如您使用中有任何关于内容相关的问题\n请及时联系我们,我们会尽快处理!\n" + WindowFlagConfig.contactInfo;
            Intent intent = new Intent(getContext(), AppIntroduceActivity.class);
            intent.putExtra("title", "联系我们");
            intent.putExtra("content", text);
            startActivity(intent);
        });

        // For the XIAFAN app type the agreement and privacy entries are hidden; otherwise each
        // opens a server-hosted page through startActivity(String, String).
        if (AppConfig.appType == AppType.XIAFAN) {
            root.findViewById(R.id.user_agreement).setVisibility(View.GONE);
            root.findViewById(R.id.privacy_policy).setVisibility(View.GONE);
        } else {
            root.findViewById(R.id.user_agreement).setOnClickListener((view) -> {
                startActivity("用户协议", "agreement.html");
            });

            root.findViewById(R.id.privacy_policy).setOnClickListener((view) -> {
                startActivity("隐私政策", "privacy.html");
            });

        }

        // Both entries are shown and given a click listener only when their config flag equals 1;
        // otherwise they keep the visibility set in the layout and get no listener.
        if (WindowFlagConfig.sniffingEnabled == 1) {
            root.findViewById(R.id.resource_sniffing).setVisibility(View.VISIBLE);
            root.findViewById(R.id.resource_sniffing).setOnClickListener((view) -> {
                startActivity(new Intent(getContext(), WebViewActivity2.class));
            });
        }
        if (WindowFlagConfig.invitationEnabled == 1) {
            root.findViewById(R.id.invitation).setVisibility(View.VISIBLE);
            root.findViewById(R.id.invitation).setOnClickListener(view -> {
                // On a device that DateDeviceUtils reports as an emulator, the tap does nothing.
                if (DateDeviceUtils.isSimulator(getContext())) {
                    return;
                }
                // A logged-out user is sent to the login screen instead of the overlay, because
                // the submit handler compares the entered code with the stored user's own code.
                if (AppConfig.user == null) {
                    Toasty.warning(getContext(), "请先登录").show();
                    startActivity(new Intent(getContext(), UserLoginActivity.class));
                    return;
                }
                showInvitation();
            });
        }


    }

    /**
     * Shows the overlay with an entry animation, fills its scrollable text from WindowFlagConfig
     * and attaches the submit and close handlers. clearInvitation removes these handlers, so they
     * are attached again on each opening.
     */
    public void showInvitation() {
        this.isShowInvitation = true;
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.feedback_start);
        root.findViewById(R.id.invitation_layout).setVisibility(View.VISIBLE);
        root.findViewById(R.id.invitation_layout).startAnimation(anim);
        // swallow clicks so they don't reach the views below
        root.findViewById(R.id.invitation_layout).setOnClickListener((view) -> {

        });

        ((TextView) root.findViewById(R.id.invitation_content)).setText(WindowFlagConfig.invitationContent);
        ((TextView) root.findViewById(R.id.invitation_content)).setMovementMethod(ScrollingMovementMethod.getInstance());
        root.findViewById(R.id.clear_invitation).setOnClickListener((view) -> {
            clearInvitation();
        });
        root.findViewById(R.id.submit).setOnClickListener((view) -> {
            String key = invitationInput.getText().toString();

            // The code is checked on the device first; a code the validator rejects, or the user's
            // own code, never reaches the server.
            if (!SearchValidator.isInvitationCode(key)) {
                Toasty.error(getContext(), "您输入的不是一个有效的邀请码").show();

                return;
            }
            // Compares the input with the signed-in user's own code; the invitation entry opens
            // this overlay only after checking that AppConfig.user is set.
            if (AppConfig.user.getInvitation_code().equals(key)) {
                Toasty.error(getContext(), "不可以输入自己的邀请码").show();
                return;
            }
            api
                    .invitation(key)
                    .enqueue(new ResultCallback<String>() {
                        @Override
                        public void error(String message) {
                            Toasty.error(UserFragment.this.getContext(), message).show();
                        }


                        @Override
                        public void loginInvalid(String message, Context context, boolean a) {
                            super.loginInvalid(message, UserFragment.this.getContext(), false);
                            AppConfig.isTeenMode = false;

                        }

                        @Override
                        public void success(String msg) {
                            Toasty.success(UserFragment.this.getContext(), msg).show();
                            // The overlay closes only on success; on error it stays open with the
                            // typed code so it can be corrected.
                            clearInvitation();
                        }
                    });
        });
    }

    /**
     * Hides the overlay with an exit animation, detaches the overlay, submit and close listeners,
     * and empties the input so the next opening starts blank.
     */
    public void clearInvitation() {
        this.isShowInvitation = false;
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.feedback_clear);

        root.findViewById(R.id.invitation_layout).setVisibility(View.GONE);
        root.findViewById(R.id.invitation_layout).startAnimation(anim);
        root.findViewById(R.id.invitation_layout).setOnClickListener(null);
        root.findViewById(R.id.submit).setOnClickListener(null);
        root.findViewById(R.id.clear_invitation).setOnClickListener(null);
        invitationInput.setText("");

    }

    /**
     * Opens the share sheet over a background layer. Tapping the background or cancel closes it,
     * and each of the two actions closes it after running.
     */
    public void shareShow() {
        invitationBackground.setVisibility(View.VISIBLE);
        invitationBackground.setOnClickListener(view -> {
            shareClear();
        });
        invitationLayout.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.anthology_appearance);

        invitationLayout.startAnimation(anim);
        root.findViewById(R.id.invitation_cancel).setOnClickListener(view -> {
            shareClear();
        });

        root.findViewById(R.id.share_copy_app_link).setOnClickListener(view -> {
            //复制下载地址
            AppConfig.enableFeature = false;
            // Copies the same share URL that generatePoster encodes into the QR code.
            ShareHelper.setClipboard(getContext(), QrCodeUtils.getShareUrl(getContext()));
            Toasty.success(getContext(), "复制链接成功").show();
            shareClear();
        });
        root.findViewById(R.id.invitation_cancel_preserve).setOnClickListener(view -> {
            // 生成海报
            generatePoster();
            // The poster is built before the sheet closes; the poster overlay is a separate view,
            // so closing the sheet leaves it visible.
            shareClear();
        });


    }

    /**
     * Reverses shareShow: hides both layers with an exit animation and removes each listener that
     * shareShow attached.
     */
    private void shareClear() {
        invitationBackground.setVisibility(View.GONE);
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.anthology_end);

        invitationLayout.setVisibility(View.GONE);

        invitationLayout.startAnimation(anim);
        invitationBackground.setOnClickListener(null);
        root.findViewById(R.id.invitation_cancel).setOnClickListener(null);

        root.findViewById(R.id.share_copy_app_link).setOnClickListener(null);
        root.findViewById(R.id.invitation_cancel_preserve).setOnClickListener(null);
    }

    private void generatePoster() {
        this.isPoster = true;
        ((LinearLayout) root.findViewById(R.id.poster_parent)).removeAllViews();
        // Inflated without a parent and added to poster_parent below.
        View posterLayout = LayoutInflater.from(getContext()).inflate(R.layout.poster, null);
        ImageView posterImage = posterLayout.findViewById(R.id.poster_image);

        root.findViewById(R.id.poster_layout).setVisibility(View.VISIBLE);
        root.findViewById(R.id.poster_layout).setOnClickListener(view -> {
            clearPoster();
        });
        root.findViewById(R.id.clear_poster).setOnClickListener((view -> {
            clearPoster();
        }));
        ((LinearLayout) root.findViewById(R.id.poster_parent)).addView(posterLayout);
        // The QR code holds the share URL and is drawn 100 dp square, with each side converted to
        // pixels for the device.
        Bitmap bt = QrCodeUtils.createQRCodeBitmap(QrCodeUtils.getShareUrl(getContext()),
                AutoSizeUtils.dp2px(getContext(), 100),
                AutoSizeUtils.dp2px(getContext(), 100));
        ((ImageView) posterLayout.findViewById(R.id.poster_qr_code)).setImageBitmap(bt);
        root.findViewById(R.id.storage_poster).setOnClickListener(view -> {
            //保存海报
            Bitmap b = ShareHelper.viewChangeBitmap(posterLayout);
            if (b != null && ShareHelper.saveImageToGallery(getContext(), b, this.getString(downloader.R.string.app_name) + "海报.jpg")) {
                Toasty.success(getContext(), "海报已经保存到系统相册中").show();
            } else {
                Toasty.error(getContext(), "保存失败").show();
            }
            clearPoster();

        });

    }

    /**
     * Only hides the overlay and detaches its two close listeners; the poster view and its save
     * listener stay until the next generatePoster replaces them.
     */
    public void clearPoster() {
        this.isPoster = false;
        root.findViewById(R.id.poster_layout).setVisibility(View.GONE);
        root.findViewById(R.id.poster_layout).setOnClickListener(null);
        root.findViewById(R.id.clear_poster).setOnClickListener(null);
    }


    /**
     * Opens the in-app web page: the relative page name is appended to getService() and passed as
     * "url" together with the title.
     */
    public void startActivity(String title, String url) {
        Intent intent = new Intent(getContext(), SkipWebActivity.class);
        intent.putExtra("url", getService() + url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    public class LabelCount {
        public String text;
        public int count;

        public LabelCount(String text, int count) {
            this.text = text;
            this.count = count;
        }
    }

    public void startAd() {
        if (firstStartAd) {
            firstStartAd = false;
            adContainer = root.findViewById(R.id.ad_container);
            // The ad shows only when native ads are enabled, the backend config has an ad section
            // and its personal_center switch is 1; in every other case the container is hidden.
            if (AdManager.isNativeEnable() && AppConfig.backstageConfig.ad != null && AppConfig.backstageConfig.ad.personal_center == 1) {
                adContainer.setVisibility(View.VISIBLE);
                // Gives the container full width and a fixed height of 200 dp, converted to
                // pixels; LinearLayout params are used, so its parent is expected to be a
                // LinearLayout.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        AutoSizeUtils.dp2px(getContext(), 200)
                );

                adContainer.setLayoutParams(layoutParams);
                AdInfo adInfo = new AdInfo.Buildr(getContext())
                        .setContainer(adContainer)
                        .setListener(new OnAdvertisementListener() {
                            @Override
                            public void onClick() {

                            }

                            @Override
                            public void onCompleted(boolean isVideo) {
                                // Hiding the container after the ad completes or fails leaves no
                                // empty 200 dp gap.
                                adContainer.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(AdError2 adError) {
                                adContainer.setVisibility(View.GONE);
                            }

                            @Override
                            public void onShow() {

                            }

                            @Override
                            public void onSuccess() {

                            }
                        })
                        .build();

                AdManager.nativeAd(adInfo);
            } else {
                adContainer.setVisibility(View.GONE);
            }
        }

    }


}
