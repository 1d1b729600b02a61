/*
 * Shows category names as plain TextViews built in code, one per row, and reports taps through a
 * single listener; the row at index is drawn bold in AppConfig.themeColor and the others in the
 * text color that ThemeBuilder resolves from the current theme.
 */
package com.welsalio.global.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wallpaper.R;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.global.colorful.ThemeBuilder;

import java.util.List;

/**
 * 分类标签列表，setIndex 指定的标签高亮
 */
public class VideoLabelAdapter extends RecyclerView.Adapter<VideoLabelAdapter.LabelHolder> {
    private final Context context;
    private final List<IndexClassificationObj> data;
    private int index = 0;
    // 文字大小，单位 sp
    protected float textSize = 16;
    private OnLabelClickListener listener;

    public VideoLabelAdapter(Context context, List<IndexClassificationObj> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Only stores the index; rows change their highlight when they are next bound, so the adapter
     * must be refreshed for the change to show.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.listener = listener;
    }

    @Override
    public LabelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        // 与主题登记的列表子视图 id 一致
        text.setId(R.id.index_title_text);
        // 10 dp converted to pixels: at density 3 this is 30 px, giving 30 px left and right and
        // 15 px top and bottom.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding / 2, padding, padding / 2);
        text.setGravity(Gravity.CENTER);
        return new LabelHolder(text);
    }

    @Override
    public void onBindViewHolder(LabelHolder holder, int position) {
        IndexClassificationObj obj = data.get(position);
        TextView text = (TextView) holder.itemView;
        text.setText(obj.type_name);
        // The float overload takes sp, so the default 16 means 16 sp.
        text.setTextSize(textSize);
        boolean selected = position == index;
        // The data field of the resolved TypedValue is the color itself; it is looked up on every
        // bind, so rows bound after a theme switch pick up the new color.
        text.setTextColor(selected ? AppConfig.themeColor
                : ThemeBuilder.getThemeStyle(R.attr.index_navigator_item_text_color).data);
        text.getPaint().setFakeBoldText(selected);
        text.setOnClickListener(v -> {
            if (listener != null) {
                // Reports the position this row had when it was bound.
                listener.onClick(obj, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface OnLabelClickListener {
        void onClick(IndexClassificationObj obj, int position);
    }

    public static class LabelHolder extends RecyclerView.ViewHolder {
        public LabelHolder(View itemView) {
            super(itemView);
        }
    }
}
