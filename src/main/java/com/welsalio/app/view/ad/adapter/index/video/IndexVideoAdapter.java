/*
 * Binds VideoData items into rows through the BaseQuickAdapter library, using a layout resource
 * chosen by the caller, and turns on that library's load-more support.
 */
package com.welsalio.app.view.ad.adapter.index.video;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dormelor.sdk.R;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.global.loader.pic.PicLoader2;

public class IndexVideoAdapter  extends BaseQuickAdapter<VideoData, BaseViewHolder> implements LoadMoreModule {
    private Context context;
    public IndexVideoAdapter(Context context, int layout) {
        super(layout);
        this.context = context;
    }

    /**
     * The base adapter calls this for each row. It loads the poster from vod_pic into video_image
     * and writes the name and remarks into their text views, so the supplied layout must contain
     * all three ids.
     */
    @Override
    protected void convert(BaseViewHolder holder, VideoData data) {
        ImageView imageView = holder.getView(R.id.video_image);
        PicLoader2.getDefaultLoader().load(data.vod_pic, imageView);
        holder.setText(com.hjmore.wallpaper.R.id.video_name, data.vod_name);
        holder.setText(com.hjmore.wallpaper.R.id.video_remarks, data.vod_remarks);
    }

    /**
     * The library calls this to attach load-more support. The module is built around this adapter,
     * not around the adapter argument it receives.
     */
    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        return new BaseLoadMoreModule(this);
    }
}
