/*
 * Renders a vertical list of categories. Each row holds a title, an optional category icon, a see
 * more link and a nested three-column grid of up to nine videos from that category. The nested
 * grid is driven by SubcategoryContentItemAdapter, whose taps reach itemListener; that listener
 * stores the video id in VideoInfo and opens PlayVideoActivity. Tapping see more goes through
 * moreListener, which opens MoreContentActivity with the category name and this adapter's typeId.
 * Both listeners are public fields, so a caller can replace them before rows are bound.
 */
package com.welsalio.app.view.ad.adapter.index.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hjmore.wallpaper.R;
import com.welsalio.app.api.pojo.index_data.IndexSubData;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.decoration.recyclerView_decoration.SpaceItem3Decoration;
import com.welsalio.app.utlis.often.VideoInfo;
import com.welsalio.app.view.activity.index.MoreContentActivity;
import com.welsalio.app.view.activity.video.PlayVideoActivity;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SubcategoryContentAdapter  extends RecyclerView.Adapter<SubcategoryContentAdapter.SubcategoryContentHolder>{
    private Context context;
    private List<IndexSubData> data;
    /**
     * When typeId is zero, each row shows an icon chosen from its own type_id. Any other value
     * hides the icons, and the value is also sent to MoreContentActivity.
     */
    private int typeId ;
    private boolean isRecommend = false;

    //行间距
    private SpaceItem3Decoration item3Decoration;

    public SubcategoryContentAdapter(Context context,List<IndexSubData> data,int typeId,boolean isRecommend){
        this.context = context;
        this.data = data;
        this.typeId = typeId;
        this.isRecommend = isRecommend;
        // One decoration with 10dp spacing, converted to pixels for this context, is shared by
        // every nested grid.
        this.item3Decoration = new SpaceItem3Decoration(AutoSizeUtils.dp2px(context,10f));

    }
    //设置图标
    public Drawable getIcon(int typeId){
        // Type ids 1 to 4 map to the film, TV, variety and animation icons. Any other id, such as
        // 0 or 7, falls back to the film icon.
        switch (typeId){
            case 1:
                return context.getDrawable(R.drawable.index_film_icon);
            case 2:
                return context.getDrawable(R.drawable.index_tv_icon);
            case 3:
                return context.getDrawable(R.drawable.index_variety_show_icon);
            case 4:
                return context.getDrawable(R.drawable.index_animation_icon);
            default:
                return context.getDrawable(R.drawable.index_film_icon);
        }
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public long getItemId(int position) {
        IndexSubData data = this.data.get(position);
        return data.hashCode();
    }

    //item点击
    public SubcategoryContentItemAdapter.SubcategoryContentItemListener itemListener = new SubcategoryContentItemAdapter.SubcategoryContentItemListener() {
        // The id is set on VideoInfo first, then PlayVideoActivity is started with no extras.
        @Override
        public void getVideo(VideoData data) {
            VideoInfo.setId(data.vod_id);
            Intent intent = new Intent(context, PlayVideoActivity.class);
            context.startActivity(intent);
        }
    };


    @Override
    public void onBindViewHolder(SubcategoryContentHolder holder, int position) {
        IndexSubData data = this.data.get(position);
        // The large screen block is hidden on every bind.
        holder.largeScreen.setVisibility(View.GONE);
        // Removing the shared decoration before adding it again stops a recycled holder from
        // collecting it twice, which would stack the spacing.
        holder.classificationContent.removeItemDecoration(item3Decoration);
        // A new three-column vertical staggered layout manager is set each time a row is bound.
        holder.classificationContent.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        holder.classificationContent.addItemDecoration(item3Decoration);
        // A new child adapter is created on each bind. Its cap of 9 limits each category to nine
        // videos, and false selects the plain card layout without a description.
        SubcategoryContentItemAdapter contentItemAdapter = new SubcategoryContentItemAdapter(context, data.data, 9,false);

        holder.classificationTitle.setText(data.type_name);
        holder.classificationContent.setNestedScrollingEnabled(false);
        holder.classificationContent.setHasFixedSize(true);
        // Caching nine views matches the nine-item cap of the child adapter.
        holder.classificationContent.setItemViewCacheSize(9);
        contentItemAdapter.setItemListener(this.itemListener);
        holder.classificationContent.setAdapter(contentItemAdapter);

        //查看更多
        holder.seeMore.setOnClickListener(v -> {
            // moreListener is read when the link is tapped, so a replacement set after binding
            // still takes effect.
            moreListener.checkMore(data.type_name);
        });
        if (this.typeId == 0){
            holder.titleIcon.setImageDrawable(getIcon(data.type_id));
        }else{
            holder.titleIcon.setVisibility(View.GONE);
        }
    }

    //点击查看更多
    public SubcategoryContentSeeMoreListener moreListener = new SubcategoryContentSeeMoreListener() {
        @Override
        public void checkMore(String title) {
            // The title and the adapter's typeId are sent as extras named title and typeId.
            Intent intent = new Intent(context, MoreContentActivity.class);
            intent.putExtra("title",title);
            intent.putExtra("typeId",typeId);
            context.startActivity(intent);
        }
    };




    @Override
    public SubcategoryContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubcategoryContentHolder(LayoutInflater.from(context)
                .inflate(R.layout.subcategroup_item
                        , parent, false));
    }

    /**
     * Swaps the list reference and sends no change notification.
     */
    public void setData(List<IndexSubData> data) {
        this.data = data;
    }

    public class  SubcategoryContentHolder extends RecyclerView.ViewHolder{
        TextView classificationTitle;
        RecyclerView classificationContent;
        TextView seeMore;
        ImageView image;
        TextView vodName;
        TextView vodContent;
        LinearLayout largeScreen;
        ImageView titleIcon; //分类
        public SubcategoryContentHolder(View view){
            super(view);
            this.classificationTitle = view.findViewById(R.id.classification_title);
            this.classificationContent = view.findViewById(R.id.classification_content);
            this.seeMore = view.findViewById(R.id.see_more);
            this.image  = view.findViewById(R.id.vod_image);
            this.vodName = view.findViewById(R.id.vod_name);
            this.vodContent  = view.findViewById(R.id.vod_content);
            this.largeScreen  = view.findViewById(R.id.large_screen);
            titleIcon = (ImageView) view.findViewById(R.id.title_icon);
        }
    }



    /**
     * Callback for the see more link. It receives the category name.
     */
    public interface  SubcategoryContentSeeMoreListener{
        void checkMore(String title);
    }

}
