/*
 * Lists SpeedOption entries as selectable text rows and reports taps. Each row shows the option's
 * name followed directly by its description. The row at selectIndex gets the selected background
 * and every other row gets the normal one. A tap passes both the option and its position to
 * SelectSpeedListener; the highlight moves only through setSelectIndex followed by a rebind from
 * the caller.
 */
package com.welsalio.videocontroller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.videocontroller.R;
import com.welsalio.videocontroller.component.SelectPlayCoreView;

import java.util.List;

public class PlayCoreAdapter extends RecyclerView.Adapter<PlayCoreAdapter.SpeedDefaultHolder> {

    private Context context;

    /**
     * Defaults to 0, so the first row is highlighted until setSelectIndex is called; an index
     * outside the list highlights no row.
     */
    private int selectIndex;

    private List<SelectPlayCoreView.SpeedOption> speedList;

    private PlayCoreAdapter.SelectSpeedListener selectSpeedListener;

    public PlayCoreAdapter(Context context, List<SelectPlayCoreView.SpeedOption> speedList) {
        this.context=context;
        this.speedList=speedList;
    }

    @Override
    public int getItemCount() {
        return speedList==null?0:speedList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SpeedDefaultHolder holder, int position) {
        SelectPlayCoreView.SpeedOption option=speedList.get(position);
        if (selectIndex == position) {
            holder.item.setBackground(context.getDrawable(R.drawable.speed_sources_button_select_style));
        } else {
            holder.item.setBackground(context.getDrawable(R.drawable.speed_play_video_collection_style));
        }
        // Plain concatenation with no separator: name "A" and description "B" display as "AB".
        holder.item.setText(option.name+option.description);
    }

    @NonNull
    @Override
    public SpeedDefaultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SpeedDefaultHolder(LayoutInflater.from(context).inflate(R.layout.core_item,parent,false));
    }

    public class SpeedDefaultHolder extends RecyclerView.ViewHolder {
        TextView item;
        public SpeedDefaultHolder(View itemView) {
            super(itemView);
            item=itemView.findViewById(R.id.item);
            item.setOnClickListener(v -> {
                if (selectSpeedListener != null) {
                    // The position is read at click time, so a recycled holder reports the row it
                    // currently shows.
                    selectSpeedListener.onSelect(speedList.get(getPosition()), getPosition());
                }
            });

        }
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public void setSelectSpeedListener(SelectSpeedListener selectSpeedListener) {
        this.selectSpeedListener = selectSpeedListener;
    }

    public interface SelectSpeedListener{
        void onSelect(SelectPlayCoreView.SpeedOption option, int position);
    }

}
