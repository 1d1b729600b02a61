/*
 * Banner adapter for the index page, where each slot shows either a video item or a native ad. A
 * non-null VideoData shows the content view with its slide image and title and routes clicks to
 * onItemClick. A null entry in the list marks an ad slot, which hides the content view and asks
 * AdManager to fill the ad container.
 */
package com.welsalio.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.hjmore.wallpaper.R;
import com.welsalio.ad.AdError2;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.AdManager;
import com.welsalio.ad.OnAdvertisementListener;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.global.adapter.BaseBannerItemAdapter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IndexBannerAdapter extends BaseBannerItemAdapter<VideoData> {
    private Set<Integer> adPositions = new HashSet<>();

    public IndexBannerAdapter(Context context, List<VideoData> data) {
        super(context, data);
        // With no stable ids declared, RecyclerView matches banner rows by position only.
        setHasStableIds(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rotation_view_pager_layout;
    }

    @Override
    public void onBindView(BannerViewHolder holder, VideoData data, int position) {
        // Both branches set the visibility of both containers because views are recycled: a view
        // last bound as an ad may next be bound to a video, and the other way round.
        if (data != null) {
            holder.getView(R.id.content_container).setVisibility(View.VISIBLE);
            holder.getView(R.id.ad_container).setVisibility(View.GONE);
            holder.setNetImage(downloader.R.id.image, data.vod_pic_slide);
            holder.setText(R.id.rotation_title, data.vod_rc_text);
            // The listener captures this bind's data and position, and each rebind replaces it, so
            // a recycled view does not report the item it showed before.
            holder.getView(R.id.content_container).setOnClickListener(V->{
                onItemClick(data,position);
            });
        } else {
            holder.getView(R.id.content_container).setVisibility(View.GONE);
            holder.getView(R.id.ad_container).setVisibility(View.VISIBLE);
            // A fresh AdInfo is built and handed to AdManager on every bind of a null slot,
            // including when the same ad position is scrolled back into view.
            ViewGroup adContainer = (ViewGroup) holder.getView(R.id.ad_container);
            AdInfo adInfo=new AdInfo.Buildr(getContext())
                    .setContainer(adContainer)
                    .setWidth(375)
                    .setHeight(0)
                    .setListener(new OnAdvertisementListener() {
                        @Override
                        public void onClick() {

                        }

                        @Override
                        public void onCompleted(boolean b) {

                        }

                        @Override
                        public void onError(AdError2 adError2) {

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

        }
    }
}
