/*
 * Shows the play sources in the fragment's data.vod_play_url as icon-and-name items, reading that
 * list straight from the DetailsFragment on every count and bind instead of keeping its own copy.
 * The source set through setRecordRouteData is collapsed to a zero-size hidden item, and so is any
 * source with no more episodes than the fragment's selectCollectionIndex. A tap on a shown item
 * passes its position and source to the RouteItemClick set by setItemClick. setRecordRouteData
 * must be called before the first bind, because onBindViewHolder compares each source id with
 * recordSources.id.
 */
package com.welsalio.app.view.ad.adapter.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hjmore.wallpaper.R;
import com.welsalio.app.api.pojo.video.PlaySources;
import com.welsalio.app.view.fragment.video.DetailsFragment;

/**
 * 路由选择适配器
 * 其用于 {@link com.welsalio.app.view.fragment.video.DetailsFragment} 的路由选择栏目
 */
public class PlaySourceAdapter extends RecyclerView.Adapter<PlaySourceAdapter.RouteHolder> {
    /**
     * Owning fragment; its data.vod_play_url and selectCollectionIndex decide both the item count
     * and which items are hidden.
     */
    private DetailsFragment df;
    /**
     * 路由项目点击监听器
     */
    private RouteItemClick itemClick;

    /**
     * 记录的播放数据源
     */
    public PlaySources recordSources;

    private Context context;

    public PlaySourceAdapter(Context context, DetailsFragment df) {
        this.context = context;
        this.df = df;
    }

    /**
     * df.data itself is dereferenced here, so the fragment's data must be set before the
     * RecyclerView asks for the count.
     */
    @Override
    public int getItemCount() {
        // 在此适配器的播放数据需要存在且有效
        return df.data.vod_play_url == null ? 0 : df.data.vod_play_url.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RouteHolder holder, @SuppressLint("RecyclerView") int position) {
        // 根据下标加载出条目信息；已记录的线路或集数不足的线路隐藏
        PlaySources sources = df.data.vod_play_url.get(position);
        holder.item.setTag(position);
        // The listener is attached before the visibility check so that shown items get it, and the
        // hidden branch removes it again. The lambda looks the source up again at click time, and
        // it needs setItemClick to have been called.
        holder.item.setOnClickListener(v -> itemClick.click(position, df.data.vod_play_url.get(position)));
        // Example: with selectCollectionIndex 5, a source with 5 episodes (indices 0 to 4) cannot
        // play episode index 5 and is hidden. The recorded source is hidden too, whatever its
        // episode count.
        if (recordSources.id.equals(sources.id) || sources.data.size() <= df.selectCollectionIndex) {
            // Zero width and height as well as GONE, so the RecyclerView leaves no gap where the
            // hidden row would be.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(0, 0);
            holder.item.setVisibility(View.GONE);
            holder.item.setLayoutParams(layoutParams);
            holder.item.setOnClickListener(null);
        } else {
            // Wrap-content params are set again because a recycled holder may still carry the 0×0
            // params from an earlier hidden bind.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT);
            holder.item.setVisibility(View.VISIBLE);
            holder.item.setLayoutParams(layoutParams);
            holder.routeName.setText(sources.name);
            // Glide loads the icon into this holder's ImageView; hidden items skip this step and
            // keep whatever name and icon they had before.
            Glide.with(context).load(sources.icon).into(holder.icon);
        }
    }

    @NonNull
    @Override
    public RouteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new RouteHolder(inflater.inflate(R.layout.route_item_layout, parent, false));
    }

    /**
     * 路由的主单元
     */
    public class RouteHolder extends RecyclerView.ViewHolder {
        /** 条目 */
        LinearLayout item;
        /** 来源图标 */
        ImageView icon;
        /** 来源名 */
        TextView routeName;

        public RouteHolder(@NonNull View view) {
            super(view);
            item = view.findViewById(R.id.item);
            icon = view.findViewById(R.id.route_icon);
            routeName = view.findViewById(R.id.route_name);
        }
    }

    /**
     * 路由条目点击事件
     */
    public interface RouteItemClick {
        /**
         * 当点击时
         */
        void click(int index, PlaySources data);
    }

    public void setItemClick(RouteItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Sets the source that is excluded from the list; this setter does not notify, so the adapter
     * must be refreshed for the change to show.
     */
    public void setRecordRouteData(PlaySources recordSources) {
        this.recordSources = recordSources;
    }
}
