/*
 * Fills a grid of video cards, showing at most maxSize entries from the list. A recommend flag
 * picks between two card layouts. When the flag is set, the adapter also prefers a thumbnail or
 * slide image and shows a description line. Taps go to an optional SubcategoryContentItemListener,
 * set through setItemListener, which receives the tapped VideoData.
 */
package com.welsalio.app.view.ad.adapter.index.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wallpaper.R;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.global.loader.pic.PicLoader2;

import java.util.List;

/**
 * 首页内容item
 * */

public class SubcategoryContentItemAdapter extends  RecyclerView.Adapter<SubcategoryContentItemAdapter.SubcategoryContentItemHolder>{
    private Context context;
    private List<VideoData> data;
    /**
     * Upper limit on the number of cards shown, whatever the length of the list.
     */
    private int maxSize;
    private boolean isRecommend = false;

    private SubcategoryContentItemListener itemListener;


    public SubcategoryContentItemAdapter(Context context, List<VideoData> data,int maxSize,boolean isRecommend){
        this.context = context;
        this.data = data;
        this.maxSize = maxSize;
        this.isRecommend = isRecommend;
    }
    @Override
    public int getItemCount() {
        if(data == null) return 0;
        // Returns the smaller of the list size and maxSize: with maxSize 9, a list of 12 shows 9
        // and a list of 5 shows 5.
        return data.size() >= maxSize ? maxSize : data.size();
    }

    @Override
    public void onBindViewHolder(SubcategoryContentItemHolder holder, int position) {
           VideoData data =   this.data.get(position);
           // vod_pic is the default image. In recommend mode, vod_pic_thumb is used if it is
           // non-empty, otherwise vod_pic_slide if that is non-empty, otherwise vod_pic stays.
           String url = data.vod_pic;
        if(isRecommend){
            if(!TextUtils.isEmpty(data.vod_pic_thumb)){
                url = data.vod_pic_thumb;
            }else if(!TextUtils.isEmpty(data.vod_pic_slide)){
                url = data.vod_pic_slide;
            }
        }
        PicLoader2.getDefaultLoader()
            .load(url, holder.videoImage);
        holder.videoName.setText(data.vod_name);
        // The description text is set and shown only in recommend mode. Otherwise it is hidden, so
        // a recycled view never keeps an earlier description.
        if(isRecommend){
            holder.videoContent.setText(data.vod_rc_text);
            holder.videoContent.setVisibility(View.VISIBLE);
        }else{
            holder.videoContent.setVisibility(View.GONE);
        }
        // Remarks are hidden when they are empty, so a blank label takes no space.
        if(!StringUtils.isEmpty(data.vod_remarks)){
            holder.vodRemarks.setText(data.vod_remarks);
            holder.vodRemarks.setVisibility(View.VISIBLE);
        }else{
            holder.vodRemarks.setVisibility(View.GONE);
        }
    }

    @Override
    public SubcategoryContentItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is chosen by the adapter-wide flag, not by viewType, so every card in one
        // adapter uses the same layout.
        if(isRecommend){
            return new SubcategoryContentItemHolder(LayoutInflater.from(context)
                    .inflate(R.layout.subcategroup_adapter_item
                            , parent, false));
        }
        return new SubcategoryContentItemHolder(LayoutInflater.from(context)
                .inflate(R.layout.new_subcategroup_adapter_item
                        , parent, false));
    }

     public class SubcategoryContentItemHolder extends RecyclerView.ViewHolder{
        ImageView videoImage;
        TextView videoName;
        TextView videoStatus;
        TextView videoContent; //描述
        TextView vodRemarks;//剧集更新状态
        public SubcategoryContentItemHolder(View view){
            super(view);
            RelativeLayout item =  view.findViewById(R.id.item);
            // The listener is checked at tap time, so taps do nothing until setItemListener has
            // been called.
            item.setOnClickListener(v -> {
                if(itemListener != null){
                     // The holder position indexes the list directly, with no offset.
                     itemListener.getVideo(data.get(getPosition()));
                }
            });
            this.videoImage = view.findViewById(com.dormelor.sdk.R.id.video_image);
            this.videoName = view.findViewById(R.id.video_name);
            // videoStatus and vodRemarks are looked up with the same id, so both refer to one
            // view.
            this.videoStatus = view.findViewById(R.id.vod_remarks);
            this.videoContent = view.findViewById(R.id.video_content);
            this.vodRemarks = view.findViewById(R.id.vod_remarks);
        }
    }

    /**
     * item监听
     * */

    public interface SubcategoryContentItemListener{
        void getVideo(VideoData data);
    }

    public void setItemListener(SubcategoryContentItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
