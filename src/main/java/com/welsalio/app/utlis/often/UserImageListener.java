/*
 * Handles Glide results for ImageLoader.requestUserImage. When a load fails, it sets the view's
 * image from a local resource, decoded with the context name from MiscHelper.contextName, and
 * reports the failure as handled. On success it returns false, so Glide shows the drawable. The
 * untyped onResourceReady forwards to the typed overload only when AndroidApiHelper.checkLevel()
 * is positive, a comparison whose sign differs from the other listeners' guards.
 */
package com.welsalio.app.utlis.often;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.view.ViewActionHelper;

class UserImageListener implements RequestListener {
    final ImageView imageView;

    final Context context;

    UserImageListener(ImageView imageView, Context context) {
        if (CallGuardUtils.guardValue() <= 0) {
            float f = Float.parseFloat(AppCallHelper.decodeNumberText("MWF5zRooLbtup"));
            System.out.println(f);
        }

        this.imageView = imageView;
        this.context = context;
    }


    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {


        // 当图片加载错误时，显示本地错误图片
        ViewActionHelper.setImage(getImageView(this),
                AndroidApiHelper.decodeResource(MiscHelper.contextName(getContext(this)),
                        0x7f080223 ^ MainUtils.idMask));

        // True stops Glide from also applying its own error drawable over the image set here.
        return true;
    }

    /**
     * Returning false lets Glide set the loaded drawable on the view normally.
     */
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Object obj, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable resource = (Drawable) obj;
        if (AndroidApiHelper.checkLevel() > 0) {
            return onResourceReady(resource, model, target, dataSource, isFirstResource);
        }
        return false;
    }


    /**
     * Returns the context only when AppStateGate.levelCheck() is negative; onLoadFailed passes the
     * result to MiscHelper.contextName.
     */
    public static Context getContext(Object obj) {
        if (AppStateGate.levelCheck() < 0) {
            UserImageListener _cast = (UserImageListener) obj;
            return _cast.context;
        }
        return null;
    }

    public static ImageView getImageView(Object obj) {
        if (MainUtils.checkLevel() < 0) {
            UserImageListener _cast = (UserImageListener) obj;
            return _cast.imageView;
        }
        return null;
    }
}
