/*
 * Shows episode buttons for playback, highlights the chosen episode and reports taps through
 * AnthologyItemListener. selectIndex is kept in source order and tempSelectIndex in display order;
 * setSort reverses a copy of the list and recomputes tempSelectIndex. A tap converts its display
 * position back to a source index before calling the listener, then rebinds every row. The
 * highlight follows tempSelectIndex only, which a tap does not change, so it moves only when
 * setSelectIndex or setSort is called.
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

import com.hjmore.wallpaper.R;
import com.welsalio.app.api.pojo.video.PlaySources;
import com.welsalio.app.api.pojo.video.SetNumber;

import java.util.ArrayList;
import java.util.List;

/**
 * TODO 视频集数适配器
 */

public class BaseLiveDetailsAdapter extends RecyclerView.Adapter<BaseLiveDetailsAdapter.BaseDetailsAdapterHolder> {

    public AnthologyItemListener itemListener;
    public List<SetNumber> setNumberList;
    public Context context;
    /**
     * Replaced by the tapped episode on each click, and also settable from outside.
     */
    public SetNumber currentSetNumber;
    public PlaySources sources;
    private int layout;
    private int tempSelectIndex;
    private int selectIndex;
    private boolean isSort = false;


    public BaseLiveDetailsAdapter(Context context, PlaySources sources, SetNumber currentSetNumber, List<SetNumber> setNumbers, int layout, int selectIndex) {
        this.context = context;
        this.sources = sources;
        this.currentSetNumber = currentSetNumber;
        this.setNumberList = setNumbers;
        this.layout = layout;
        this.selectIndex = selectIndex;
        tempSelectIndex = selectIndex;
    }

    @Override
    public int getItemCount() {
        return setNumberList == null ? 0 : setNumberList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the episode's hashCode, so equal episodes share an id.
        return setNumberList.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // Episodes with different hash codes get different view types, so holders are reused only
        // between rows of the same hash. Every type inflates the same layout.
        return setNumberList.get(position).hashCode();
    }

    public SetNumber getSelect(int position) {
        return setNumberList.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDetailsAdapterHolder holder, int position) {

        SetNumber number = setNumberList.get(position);
        holder.anthologyButton.setText(number.name);

        // Compares the display position with the display-order selection, so the highlight lands
        // on the right row after reversal.
        if (position == tempSelectIndex) {
            holder.anthologyButton.setBackground(context.getDrawable(R.drawable.sources_button_select_style));
            holder.anthologyButton.setTextColor(Color.parseColor("#3cabea"));
        } else {
            holder.anthologyButton.setBackground(context.getDrawable(R.drawable.bg_video_source));
            holder.anthologyButton.setTextColor(Color.BLACK);
        }

    }


    @NonNull
    @Override
    public BaseDetailsAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseDetailsAdapterHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    public void setCurrentSetNumber(SetNumber currentSetNumber) {
        this.currentSetNumber = currentSetNumber;
    }

    public void setItemListener(AnthologyItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * selectIndex is kept in source order and tempSelectIndex is mapped to the display order.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // For example, with 10 items sorted, selectIndex 2 gives a display index of 7.
        this.tempSelectIndex = isSort ? getItemCount() - 1 - selectIndex : selectIndex;
    }

    public void setSetNumberList(List<SetNumber> setNumbers) {
        this.setNumberList = setNumbers;
    }

    public void setSort(boolean sort) {

        // Builds a reversed copy, so the caller's list is not modified; it reverses whatever the
        // argument, so calls must alternate to keep the flag and the order in step.
        List<SetNumber> setNumbers = new ArrayList<>(setNumberList.size());

        /**
         * 列表倒序
         */
        for (int i = setNumberList.size() - 1; i >= 0; i--) {
            setNumbers.add(setNumberList.get(i));
        }

        this.setNumberList = setNumbers;

        isSort = sort;
        if (sort) {
            // Uses the new list's size; for example, 10 items and selectIndex 0 put the highlight
            // on display row 9.
            tempSelectIndex = setNumbers.size() - 1 - selectIndex;
        } else {
            tempSelectIndex = selectIndex;
        }

    }

    public void setSources(PlaySources sources) {
        this.sources = sources;
    }

    public class BaseDetailsAdapterHolder extends RecyclerView.ViewHolder {

        private TextView anthologyButton;
        private ImageView icon;

        public BaseDetailsAdapterHolder(@NonNull View itemView) {
            super(itemView);
            anthologyButton = itemView.findViewById(R.id.anthology_button);
            icon = itemView.findViewById(R.id.download_sign_icon);
            anthologyButton.setOnClickListener(v -> {
                if (itemListener != null) {
                    SetNumber number = setNumberList.get(getPosition());
                    currentSetNumber = number;

                    if (isSort) {
                        // Maps back to the source index; for example, with 10 items sorted,
                        // tapping row 0 reports index 9.
                        itemListener.select(number, setNumberList.size() - getPosition() - 1);
                    } else {
                        itemListener.select(number, getPosition());
                    }

                    notifyDataSetChanged();

                }
            });
        }
    }

    public static class DetailsLargeAdapter extends BaseLiveDetailsAdapter {


        /**
         * Same behaviour as the base adapter, with the large item layout; DetailsSmallAdapter
         * differs only in the small layout.
         */
        public DetailsLargeAdapter(Context context, PlaySources sources, SetNumber currentSetNumber, List<SetNumber> setNumbers, int selectIndex) {
            super(context, sources, currentSetNumber, setNumbers, R.layout.item_large_video_source, selectIndex);
        }

    }

    public static class DetailsSmallAdapter extends BaseLiveDetailsAdapter {

        public DetailsSmallAdapter(Context context, PlaySources sources, SetNumber currentSetNumber, List<SetNumber> setNumbers, int selectIndex) {
            super(context, sources, currentSetNumber, setNumbers, R.layout.item_video_source, selectIndex);
        }

    }

    /**
     * TODO 被点击回调
     */
    public interface AnthologyItemListener {
        /**
         * Receives the tapped episode and its index in source order.
         */
        void select(SetNumber number, int selectIndex);
    }

}
