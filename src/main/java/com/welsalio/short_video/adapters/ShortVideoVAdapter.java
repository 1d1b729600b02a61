/*
 * Binds SetNumber items as rows that show the shared video's poster, the item name and its star
 * count, with a darker background on the row at the current index. The star icon's selected state
 * follows is_star. Any tap, including one on the highlighted row, reports its position through a
 * ShortListAdapter listener.
 */
package com.welsalio.short_video.adapters;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.hjmore.wallpaper.R;
import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.app.api.pojo.video.SetNumber;
import com.welsalio.app.api.pojo.video.VideoInformation;

public class ShortVideoVAdapter extends BaseAdapter<SetNumber> {

    private int index = 0;



    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int getLayoutId() {
        return R.layout.short_video_v_adapter_item;
    }

    public interface ShortVideoOnSetNumberListener{
        void onListener(int position);
    }

    /**
     * Shared by every row for the image, so setVideoData must be called before any row is bound,
     * or bindView dereferences null.
     */
    private VideoInformation videoData;

    private ShortListAdapter.ShortVideoOnSetNumberListener onSetNumberListener;

    public void setOnSetNumberListener(ShortListAdapter.ShortVideoOnSetNumberListener onSetNumberListener) {
        this.onSetNumberListener = onSetNumberListener;
    }

    /**
     * Parsed with Color.parseColor on each bind; selectColor goes on the row at index and
     * unSelectColor on all others.
     */
    private String unSelectColor = "#161616";
    private String selectColor = "#323232";

    public void setVideoData(VideoInformation videoData) {
        this.videoData = videoData;
    }

    public ShortVideoVAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindView(Holder holder, SetNumber setNumber, int position) {
         holder.setNetImage(R.id.collect_vod_image,videoData.vod_pic);

         holder.setText(R.id.collect_name,setNumber.name);
         holder.setText(R.id.collect_up_size, String.valueOf(setNumber.star_count));



        LinearLayout linearLayout   = holder.getView(R.id.collect_v_item);
        if(index == position){
            linearLayout.setBackgroundColor(Color.parseColor(selectColor));
        }else{
            linearLayout.setBackgroundColor(Color.parseColor(unSelectColor));
        }
        // Only the value 1 counts as starred; any other value leaves the icon unselected.
        if(setNumber.is_star == 1){
            holder.getView(R.id.item_up_icon).setSelected(true);
        }else{
            holder.getView(R.id.item_up_icon).setSelected(false);
        }
        linearLayout.setOnClickListener(v -> {
            if(onSetNumberListener != null){
                onSetNumberListener.onListener(position);
            }
        });

    }
}
