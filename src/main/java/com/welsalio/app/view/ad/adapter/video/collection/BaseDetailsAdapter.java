/*
 * Shows the episode buttons for the fragment's current play source, in a large or small layout
 * chosen by the two nested subclasses. It keeps its own copy of the source's
 * maxPlaySourceSetNumber list; setSort reverses that copy in place and xNotifyDataSetChanged
 * reloads it. getSelectIndex maps a displayed position back to the episode index in the source's
 * order. That index marks the fragment's selectCollectionIndex as selected, names the download
 * file that is checked, and is what the click listener receives.
 */
package com.welsalio.app.view.ad.adapter.video.collection;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelor.sdk.library.DownloadFileUtils;
import com.hjmore.wallpaper.R;
import com.welsalio.app.api.pojo.video.SetNumber;
import com.welsalio.app.view.fragment.video.DetailsFragment;
import com.welsalio.global.colorful.ThemeBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 基础的播放源列表适配器
 */
public class BaseDetailsAdapter extends RecyclerView.Adapter<BaseDetailsAdapter.BaseDetailsAdapterHolder> {
    private int layout;
    public Context context;
    private DetailsFragment df;

    /**
     * Tracks whether insideNumbers is currently reversed; getSelectIndex relies on this flag
     * matching the list's actual order.
     */
    private boolean isSort = false;
    public AnthologyItemListener itemListener;

    private int selectIndex;

    /**
     * Private copy of the episode list, so reversing it leaves the source's own list untouched.
     */
    private List<SetNumber> insideNumbers;

    public void setItemListener(AnthologyItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public BaseDetailsAdapter(Context context, int layout, DetailsFragment df) {
        this.context = context;
        this.layout = layout;
        this.df = df;

        insideNumbers = new ArrayList<>();
        // The fragment must already have a current source when the adapter is built, since its
        // episodes are copied here.
        insideNumbers.addAll(df.getCurrentSources().maxPlaySourceSetNumber);
    }

    @Override
    public int getItemCount() {
        return insideNumbers == null ? 0 : insideNumbers.size();
    }

    public int getSelectIndex(int position) {
        // Example: with 10 episodes and sorting on, position 0 maps to index 9 and position 9 to
        // index 0; with sorting off, the position is the index.
        return isSort ? (df.getCurrentSources().maxPlaySourceSetNumber.size() - 1) - position : position;
    }

    /**
     * @param holder   the ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set
     * @param position the position of the item within the adapter's data set
     */
    @Override
    public void onBindViewHolder(@NonNull BaseDetailsAdapterHolder holder, int position) {
        int selectIndex = getSelectIndex(position);
        SetNumber setNumber = insideNumbers.get(position);


        holder.anthologyButton.setText(setNumber.name.trim());

        // A downloaded episode is recognised by a file keyed as vod_id, a dash and the
        // source-order index, e.g. "123-0" for the first episode of video 123; the icon shows only
        // then.
        if (DownloadFileUtils.checkFIleIsExist(df.data.vod_id + "-" + selectIndex)) {
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }

        // Compared with the mapped index, not the position, so the highlight stays on the same
        // episode when the order is reversed.
        if (df.selectCollectionIndex == selectIndex) {
            holder.anthologyButton.setBackground(context.getDrawable(R.drawable.sources_button_select_style));
            holder.anthologyButton.setTextColor(Color.parseColor("#3cabea"));
        } else {
            holder.anthologyButton.setBackground(context.getDrawable(R.drawable.bg_video_source));
            // Unselected text takes its colour from the current theme attribute instead of a fixed
            // value.
            holder.anthologyButton.setTextColor(ThemeBuilder.getThemeStyle(R.attr.play_video_collection_text_color).data);
        }
    }

    @NonNull
    @Override
    public BaseDetailsAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new BaseDetailsAdapterHolder(inflater.inflate(this.layout, parent, false));
    }

    /**
     * Reverses the list on every call whatever the argument is, so it must be called only when the
     * order actually changes. It does not notify, so the caller must redraw.
     */
    public void setSort(boolean sort) {
        Collections.reverse(insideNumbers);
        isSort = sort;
    }

    /**
     * Reloads the episode list from the fragment's current source in the source's order, then
     * redraws every item.
     */
    public void xNotifyDataSetChanged() {
        if (insideNumbers != null) {
            insideNumbers.clear();
        } else {
            insideNumbers = new ArrayList<>();
        }

        insideNumbers.addAll(df.getCurrentSources().maxPlaySourceSetNumber);

        notifyDataSetChanged();
    }

    public class BaseDetailsAdapterHolder extends RecyclerView.ViewHolder {
        private TextView anthologyButton;
        private ImageView icon;

        public BaseDetailsAdapterHolder(@NonNull View itemView) {
            super(itemView);
            anthologyButton = itemView.findViewById(R.id.anthology_button);
            icon = itemView.findViewById(R.id.download_sign_icon);
            // getSelectIndex is applied at click time, so the listener receives the episode index
            // in source order, not the displayed position.
            anthologyButton.setOnClickListener(v -> {
                if (itemListener != null)
                    itemListener.select(getSelectIndex(getPosition()));
            });
        }
    }

    /**
     * 选集的 监听器
     */
    public interface AnthologyItemListener {
        /**
         * 项被选择
         */
        void select(int position);
    }

    /**
     * 大选集样式
     */
    public static class DetailsLargeAdapter extends BaseDetailsAdapter {

        public DetailsLargeAdapter(Context context, DetailsFragment df) {
            // Large episode buttons, using item_large_video_source.
            super(context, R.layout.item_large_video_source, df);
        }
    }

    /**
     * 小选集样式
     */
    public static class DetailsSmallAdapter extends BaseDetailsAdapter {

        public DetailsSmallAdapter(Context context, DetailsFragment df) {
            // Small episode buttons, using item_video_source.
            super(context, R.layout.item_video_source, df);
        }
    }

}
