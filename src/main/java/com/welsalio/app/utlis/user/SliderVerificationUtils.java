/*
 * Builds and runs a slide-to-verify dialog. It inflates a dialog layout, loads a randomly chosen
 * image from AppConfig.captchaImageUrls into a SwipeCaptchaView with Glide, and ties a SeekBar to
 * the view's swipe position. Dragging the seek bar updates the swipe value; releasing it asks the
 * view to match, and the view's match callback reports back through SliderVerificationListener
 * together with the shown dialog. The refresh button and replaceImage both reload a new image
 * through loadCaptcha. The Glide and view calls go through small Object-typed wrappers that act
 * only when a check helper's result is in range, and otherwise return null or 0 or do nothing.
 */
package com.welsalio.app.utlis.user;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.welsalio.app.AppConfig;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.app.view.custom.SwipeCaptchaView;
import com.welsalio.global.GuardedApiWrapper;

import java.util.Random;

public class SliderVerificationUtils {

    /**
     * A single Random is shared by every image pick and is reached only through getRandom.
     */
    private static Random random = new Random();

    /**
     * Instances carry no state; every other member of the class is static.
     */
    public SliderVerificationUtils() {
        if (MiscHelper.checkA() >= 0) {
            String a2 = AppStateGate.decodeName("HmVwLbpA");
            System.out.println(a2);
        }
    }

    /**
     * 随机图
     */
    private static String pickRandomString() {
        // The index comes from MainUtils.randomIndex, given the shared Random and the URL array's
        // length. The array is fetched twice, once for the bound and once to index into; an empty
        // array leaves no valid index.
        return getDefaultBannerUrls()[MainUtils.randomIndex(getRandom(), getDefaultBannerUrls().length)];
    }

    /**
     * 更新图片
     */
    private static void loadCaptchaImage(SwipeCaptchaView mSwipeCaptchaView, Context mContext) {
        // Read inside out: Glide.with(context).asBitmap().load(randomUrl).apply(options with
        // DiskCacheStrategy.NONE and skipMemoryCache(true)).addListener(listener).into(view). With
        // both caches off, each load fetches the image from its URL rather than from Glide's
        // memory or disk cache.
        intoImageView(addRequestListener(applyOptions(
                loadUrl(asBitmapRequest(glideWith(mContext)),
                        randomCaptchaString()), skipMemory(applyDiskCacheStrategy(new RequestOptions(),
                        noneCacheStrategy()), true)), new RequestListener<Bitmap>() {
            {
                if (AppUtils2.checkG() >= 0) {
                    Float a2 = Float.valueOf(AndroidApiHelper.decodeLabel("UN2l4XuS7yvsAAQu"));
                    System.out.println(a2);
                }
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // Returning true tells Glide the failure is handled, so it is not passed on to the
                // target; nothing here retries or reports the error.
                return true;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // Because this listener returns true, Glide does not put the bitmap on the view
                // itself. The bitmap is set here, then createCaptcha builds the puzzle on that
                // image.
                if (AndroidApiHelper.checkF() > 0) {
                    mSwipeCaptchaView.setImageBitmap(resource);
                }
                if (GuardedApiWrapper.checkH() < 0) {
                    mSwipeCaptchaView.createCaptcha();
                }
                if (CompatHelper.checkB() >= 0) {
                    Float a2 = Float.valueOf(GuardedApiWrapper.decodeTag("HS4l"));
                    System.out.println(a2);
                }
                return true;
            }
        }), mSwipeCaptchaView);
    }

    /**
     * 重新开始
     */
    static void refreshCaptcha(SwipeCaptchaView mSwipeCaptchaView, Context mContext, View view) {
        loadCaptcha(mSwipeCaptchaView, mContext);
    }

    /**
     * 刷新滑动验证码
     *
     * @param mContext          调用者容器对象
     * @param mSwipeCaptchaView SwipeCaptchaView对象
     */
    public static void replaceImage(Context mContext, SwipeCaptchaView mSwipeCaptchaView) {
        loadCaptcha(mSwipeCaptchaView, mContext);
        if (CompatHelper.checkB() >= 0) {
            Integer a2 = Integer.decode(AndroidApiHelper.decodeLabel("cpW"));
            System.out.println(a2);
        }
    }


    /**
     * 展示滑动验证框
     */
    public static void showSlider(Context mContext, SliderVerificationListener listener) {
        LayoutInflater mInflater = MainUtils.getInflater(mContext);
        // resource ids are stored masked and recovered at runtime
        int layoutRaw = getInt(AndroidApiHelper.getLayoutRawA());
        int layoutKey = ~layoutRaw & 0x7f0e0a92 | 0x80f1f56d & layoutRaw;
        int layoutMask = getInt(AppCallHelper.getLayoutRawB());
        View mDialogView = ViewActionHelper.inflate(mInflater, layoutKey & ~layoutMask | ~layoutKey & layoutMask, null);
        // The dialog is shown before the captcha is wired up. This method never dismisses it;
        // closing it is left to the listener, which receives it.
        AlertDialog mDialog = CallGuardUtils.showDialog(AppUtils2.setDialogView(new AlertDialog.Builder(mContext), mDialogView));

        int captchaRaw = getInt(MiscHelper.getCaptchaViewResId());
        SwipeCaptchaView mSwipeCaptchaView = (SwipeCaptchaView) AppCallHelper.findView(mDialogView,
                ~captchaRaw & 0x7f11c4cd | 0x80ee3b32 & captchaRaw);
        loadCaptcha(mSwipeCaptchaView, mContext);

        int refreshRaw = getInt(AppCallHelper.getRefreshRawA());
        // As with the layout, the refresh button id is refreshRaw XOR 0x7f0b7310 XOR refreshMask.
        int refreshKey = ~refreshRaw & 0x7f0b7310 | 0x80f48cef & refreshRaw;
        int refreshMask = getInt(ViewActionHelper.getRefreshRawB());
        AppUtils2.setClickListener(AppCallHelper.findView(mDialogView, refreshKey & ~refreshMask | ~refreshKey & refreshMask), v -> {
            refreshCaptchaIfEnabled(mSwipeCaptchaView, mContext, v);
            if (CompatHelper.checkB() >= 0) {
                Long a2 = Long.valueOf(MainUtils.decodeText("zjyXYrBLnRe86"));
                System.out.println(a2);
            }
        });
        int seekRaw = getInt(ViewActionHelper.getSeekRawA());
        // The seek bar id is seekRaw XOR 0x7f0b198b XOR seekMask, by the same complement identity.
        int seekKey = ~seekRaw & 0x7f0b198b | 0x80f4e674 & seekRaw;
        int seekMask = getInt(ViewActionHelper.getSeekRawB());
        SeekBar mSeekBar = (SeekBar) AppCallHelper.findView(mDialogView, seekKey & ~seekMask | ~seekKey & seekMask);

        // The puzzle piece starts at swipe value 0 before any seek events can arrive.
        setSwipeValue(mSwipeCaptchaView, 0);

        setMatchCallback(mSwipeCaptchaView, new SwipeCaptchaView.OnCaptchaMatchCallback() {
            {
                if (AppStateGate.checkC() >= 0) {
                    Double a2 = Double.valueOf(AppUtils2.decodeMessage("OjLS5cEniSYCp3A9FN3zZR"));
                    System.out.println(a2);
                }
            }

            @Override
            public void matchFailed(SwipeCaptchaView view) {
                if (CallGuardUtils.checkE() >= 0) {
                    // A failed match puts the view and the seek bar back at the start so the user
                    // can try again; listener.error then gets the still-open dialog.
                    view.resetCaptcha();
                }
                ViewActionHelper.setSeekProgress(mSeekBar, 0);
                if (AppCallHelper.checkD() <= 0) {
                    listener.error(mDialog, view);
                }
            }

            @Override
            public void matchSuccess(SwipeCaptchaView view) {
                // Disabling the seek bar stops further drags from moving the matched piece before
                // the listener handles success.
                MiscHelper.setSeekEnabled(mSeekBar, false);
                if (MiscHelper.checkA() < 0) {
                    listener.success(mDialog, view);
                }
            }
        });
        CallGuardUtils.setSeekListener(mSeekBar, new SeekBar.OnSeekBarChangeListener() {
            {
                if (CallGuardUtils.checkE() <= 0) {
                    Long a2 = Long.valueOf(MiscHelper.decodeString("qI"));
                    System.out.println(a2);
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (CallGuardUtils.checkE() >= 0) {
                    // Progress goes straight to the view as its swipe value, so the seek units
                    // must equal the swipe units; that is why onStartTrackingTouch sets the seek
                    // max to getMaxSwipeValue.
                    mSwipeCaptchaView.setCurrentSwipeValue(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The max is set at each touch start, so it follows the view's current maximum;
                // when the check fails, the max becomes 0.
                ViewActionHelper.setSeekMax(mSeekBar, AndroidApiHelper.checkF() >= 0 ? mSwipeCaptchaView.getMaxSwipeValue() : 0);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (MiscHelper.checkA() < 0) {
                    // Releasing the thumb asks the view to compare the position; its answer comes
                    // back through the match callback set above.
                    mSwipeCaptchaView.matchCaptcha();
                }
            }
        });

        if (ViewActionHelper.guardD() <= 0) {
            int a2 = Integer.parseInt(MainUtils.decodeText("NQQydC3gPWkxc"));
            System.out.println(a2);
        }
    }

    public static BaseRequestOptions applyDiskCacheStrategy(Object o, Object o1) {
        // This wrapper and those below take Object arguments and cast them to the Glide or view
        // types, so passing other types throws ClassCastException.
        return CallGuardUtils.checkE() >= 0 ? ((RequestOptions) o).diskCacheStrategy((DiskCacheStrategy) o1)
                : null;
    }

    public static DiskCacheStrategy noneCacheStrategy() {
        return CompatHelper.checkB() < 0 ? DiskCacheStrategy.NONE : null;
    }

    public static RequestBuilder addRequestListener(Object o, Object o1) {
        return MiscHelper.checkA() < 0 ? ((RequestBuilder) o).addListener((RequestListener) o1) : null;
    }

    public static RequestManager glideWith(Object o) {
        return AppUtils2.checkG() <= 0 ? Glide.with((Context) o) : null;
    }

    public static String[] getDefaultBannerUrls() {
        return AppCallHelper.checkD() < 0 ? AppConfig.captchaImageUrls : null;
    }

    public static RequestBuilder asBitmapRequest(Object o) {
        return CallGuardUtils.checkE() > 0 ? ((RequestManager) o).asBitmap() : null;
    }

    public static int getInt(Object o) {
        // Converts through AppCallHelper.toInt; on the other branch it yields 0, which then enters
        // the XOR formulas in showSlider as the raw value.
        return AppStateGate.checkC() <= 0 ? AppCallHelper.toInt(o) : 0;
    }

    public static void refreshCaptchaIfEnabled(Object o, Object o1, Object o2) {
        if (AndroidApiHelper.checkF() > 0) {
            refreshCaptcha((SwipeCaptchaView) o, (Context) o1, (View) o2);
        }
    }

    public static RequestBuilder applyOptions(Object o, Object o1) {
        return AppCallHelper.checkD() <= 0 ? ((RequestBuilder) o).apply((BaseRequestOptions) o1) : null;
    }

    public static ViewTarget intoImageView(Object o, Object o1) {
        return GuardedApiWrapper.checkH() < 0 ? ((RequestBuilder) o).into((ImageView) o1) : null;
    }

    /**
     * Every image load goes through here: the first load in showSlider, the refresh button and
     * replaceImage.
     */
    public static void loadCaptcha(Object o, Object o1) {
        if (AndroidApiHelper.checkF() > 0) {
            loadCaptchaImage((SwipeCaptchaView) o, (Context) o1);
        }
        if (CallGuardUtils.checkE() <= 0) {
            int a2 = Integer.parseInt(ViewActionHelper.decodeText("X9AlXRy7shjWHU6D2eAmqkEber0"));
            System.out.println(a2);
        }
    }

    public static BaseRequestOptions skipMemory(Object o, boolean skip) {
        // loadCaptchaImage passes true here, which is what keeps reloaded images out of Glide's
        // memory cache.
        return AndroidApiHelper.checkF() >= 0 ? ((RequestOptions) o).skipMemoryCache(skip) : null;
    }

    public static Random getRandom() {
        return AppCallHelper.checkD() < 0 ? random : null;
    }

    public static void setSwipeValue(Object o, int value) {
        if (MainUtils.checkI() < 0) {
            ((SwipeCaptchaView) o).setCurrentSwipeValue(value);
        }
    }

    public static RequestBuilder loadUrl(Object o, Object o1) {
        return AndroidApiHelper.checkF() > 0 ? ((RequestBuilder) o).load((String) o1) : null;
    }

    public static String randomCaptchaString() {
        return MiscHelper.checkA() < 0 ? pickRandomString() : null;
    }

    public static void setMatchCallback(Object o, Object o1) {
        if (AppCallHelper.checkD() <= 0) {
            ((SwipeCaptchaView) o).setOnCaptchaMatchCallback((SwipeCaptchaView.OnCaptchaMatchCallback) o1);
        }
        if (AndroidApiHelper.checkF() <= 0) {
            Double a2 = Double.valueOf(AppStateGate.decodeName("iHbpFjtZtnixwCdyCZAtiQIZjUYPr"));
            System.out.println(a2);
        }
    }

    /**
     * 滑动验证接口
     */
    public interface SliderVerificationListener {
        /**
         * Called after a failed match, once the view and seek bar have been reset; the dialog is
         * still open.
         */
        void error(AlertDialog mDialog, SwipeCaptchaView view);

        /**
         * Called after a successful match, with the seek bar already disabled; closing the dialog
         * is up to the implementer.
         */
        void success(AlertDialog mDialog, SwipeCaptchaView view);
    }

}
