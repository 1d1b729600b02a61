/*
 * Shows a row of range buttons, each labelled from-to for one page of SetNumber entries, and marks
 * the range that holds the current item as selected. setInterval gives the page size that setIndex
 * and getPosition use to turn an item index into a range position. A tap reports the tapped
 * range's bounds to the range listener.
 */
package com.welsalio.short_video.adapters;

import android.content.Context;
import android.widget.LinearLayout;

import com.hjmore.wallpaper.R;
import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.app.api.pojo.video.SetNumber;
import com.welsalio.global.page.DataPagerResultEntry;

public class ShortVideoHAdapter extends BaseAdapter<DataPagerResultEntry<SetNumber>> {

    private int index;

    private int interval;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        // While interval is still 0 the call is ignored, so setInterval has to come first; with
        // interval 30, index 45 gives 45 / 30 = 1, the second range.
        if (interval == 0) return;
        this.index = index / interval;
    }

    @Override
    public int getLayoutId() {
        return R.layout.short_video_h_adapter_item;
    }


    public int getPosition(int index) {
        if (interval == 0) return 0;

        return index / interval;
    }

    public interface ShortVideoOnSetNumberRangeListener {
        void onListener(int start, int end);
    }

    private ShortVideoOnSetNumberRangeListener onSetNumberRangeListener;

    public void setOnSetNumberRangeListener(ShortVideoOnSetNumberRangeListener onSetNumberRangeListener) {
        this.onSetNumberRangeListener = onSetNumberRangeListener;
    }

    public ShortVideoHAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindView(Holder holder, DataPagerResultEntry<SetNumber> setNumber, int position) {

        holder.setText(R.id.page_size, (setNumber.from()) + "-" + (setNumber.to()));

        LinearLayout linearLayout = holder.getView(R.id.h_item);

        if (index == position) {
            linearLayout.setSelected(true);
        } else {
            linearLayout.setSelected(false);
        }

        // Fires even for the range that is already selected.
        linearLayout.setOnClickListener(v -> {
            if (onSetNumberRangeListener != null) {
                onSetNumberRangeListener.onListener(setNumber.from(), setNumber.to());
            }
        });
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }


}
