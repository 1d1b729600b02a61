/*
 * Binds a list of SetNumber items as selectable text rows, painting the row at the current index
 * with the highlight colors and every other row white with black text. The caller picks the
 * highlighted row through setIndex and hears about taps through the listener; taps on the
 * highlighted row itself are ignored, so the listener only learns of a change of selection.
 */
package com.welsalio.short_video.adapters;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjmore.wallpaper.R;
import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.app.api.pojo.video.SetNumber;

import java.util.List;

public class ShortListAdapter extends BaseAdapter<SetNumber> {

    /**
     * Position of the highlighted row; it starts at 0, so the first row is highlighted until
     * setIndex is called, and a new value shows only when rows are bound again.
     */
    private int index;

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void setData(List<SetNumber> data) {
        super.setData(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.short_video_list_select_item;
    }

    public interface ShortVideoOnSetNumberListener {
        void onListener(int index);
    }

    private ShortVideoOnSetNumberListener onSetNumberListener;

    public void setOnSetNumberListener(ShortVideoOnSetNumberListener onSetNumberListener) {
        this.onSetNumberListener = onSetNumberListener;
    }

    public ShortListAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindView(Holder holder, SetNumber setNumber, int position) {
        LinearLayout linearLayout = holder.getView(R.id.item);
        TextView textView = holder.getView(R.id.title);
        textView.setText(setNumber.name);

        if (index == position) {
            linearLayout.setBackgroundColor(Color.parseColor("#60d3ff"));
            textView.setTextColor(Color.WHITE);
        } else {
            linearLayout.setBackgroundColor(Color.WHITE);
            textView.setTextColor(Color.BLACK);
        }

        linearLayout.setOnClickListener(v -> {
            if (index != position) {
                if (onSetNumberListener != null) {
                    onSetNumberListener.onListener(position);
                }
            }
        });
    }
}
