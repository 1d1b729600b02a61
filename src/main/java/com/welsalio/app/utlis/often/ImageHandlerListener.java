/*
 * Handles the result of the fallback request started by ImageHandler. A failure puts ImageLoader's
 * shared error bitmap and a placeholder resource on the holder's view, and reports the failure as
 * handled. On success it returns false, so Glide puts the drawable on the target itself. The
 * untyped onResourceReady casts to Drawable and forwards to the typed overload only when
 * AppStateGate.levelCheck() is at most zero.
 */
package com.welsalio.app.utlis.often;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.global.GuardedApiWrapper;

class ImageHandlerListener implements RequestListener {
    /**
     * Stored by the constructor but not read anywhere in this class.
     */
    final ImageHandler imageHandler;
    /**
     * Shared with ImageHandler; it supplies the view that both failure calls update.
     */
    final ImageLoader.ImageHolder holder;

    ImageHandlerListener(ImageHandler imageHandler, ImageLoader.ImageHolder holder) {
        if (AppCallHelper.stateLevel() >= 0) {
            Double d = Double.valueOf(GuardedApiWrapper.decodeText("AO"));
            System.out.println(d);
        }

        this.imageHandler = imageHandler;
        this.holder = holder;
    }


    /**
     * Returning true tells Glide the failure is handled, so Glide does not apply its own error
     * drawable. The view is fetched again for each of the two calls, and both use this listener's
     * holder.
     */
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        ViewActionHelper.setImage(getImageView(getHolder(this)), getErrorBitmap());
        AppCallHelper.applyPlaceholder(getImageView(getHolder(this)), CallGuardUtils.placeholderResource());
        return true;
    }

    /**
     * Returning false lets Glide set the loaded drawable on the view in the usual way.
     */
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }

    /**
     * Raw-type entry point Glide calls; if the guard fails it still returns false, with the same
     * effect as the typed overload.
     */
    @Override
    public boolean onResourceReady(Object obj, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable resource = (Drawable) obj;
        if (AppStateGate.levelCheck() <= 0) {
            return onResourceReady(resource, model, target, dataSource, isFirstResource);
        }
        return false;
    }


    public static ImageLoader.ImageHolder getHolder(Object obj) {
        if (GuardedApiWrapper.checkLevel() <= 0) {
            ImageHandlerListener _cast = (ImageHandlerListener) obj;
            return _cast.holder;
        }
        return null;
    }

    /**
     * Forwards to ImageLoader's static errorBitmap, which stays null until
     * ImageLoader.setErrorBitmap is called.
     */
    public static Bitmap getErrorBitmap() {
        if (AppUtils2.checkLevel() < 0) {
            return ImageLoader.getErrorBitmap();
        }
        return null;
    }

    public static ImageView getImageView(Object obj) {
        if (MainUtils.checkLevel() <= 0) {
            ImageLoader.ImageHolder _cast = (ImageLoader.ImageHolder) obj;
            return _cast.imageView;
        }
        return null;
    }
}
