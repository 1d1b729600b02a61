/*
 * Lists playback speeds as selectable text rows. Each row shows the Float value followed by "倍",
 * and the row at selectIndex uses the selected background. A tap reports only the row position to
 * SelectSpeedListener.onSpeed. The caller looks up the value itself and moves the highlight with
 * setSelectIndex and a rebind.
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

import java.util.List;

public class SpeedDefaultAdapter extends RecyclerView.Adapter<SpeedDefaultAdapter.SpeedDefaultHolder> {

    private Context context;

    /**
     * Defaults to 0, so the first speed is highlighted until this is set.
     */
    private int selectIndex;

    private List<Float> speedList;

    private SelectSpeedListener selectSpeedListener;

    public SpeedDefaultAdapter(Context context, List<Float> speedList) {
        this.context=context;
        this.speedList=speedList;
    }

    @Override
    public int getItemCount() {
        return speedList==null?0:speedList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SpeedDefaultHolder holder, int position) {
        if (selectIndex == position) {
            holder.item.setBackground(context.getDrawable(R.drawable.speed_sources_button_select_style));
        } else {
            holder.item.setBackground(context.getDrawable(R.drawable.speed_play_video_collection_style));
        }
        // Float-to-string conversion keeps the decimal, so 1.0f shows as "1.0倍" and 1.5f as
        // "1.5倍".
        holder.item.setText(speedList.get(position)+"倍");
    }

    @NonNull
    @Override
    public SpeedDefaultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SpeedDefaultHolder(LayoutInflater.from(context).inflate(R.layout.speed_item,parent,false));
    }

    public class SpeedDefaultHolder extends RecyclerView.ViewHolder {
        TextView item;
        public SpeedDefaultHolder(View itemView) {
            super(itemView);
            item=itemView.findViewById(R.id.item);
            item.setOnClickListener(v -> {
                if (selectSpeedListener != null) {
                    // Only the index is passed, so the listener must read the value from the same
                    // list given to the constructor.
                    selectSpeedListener.onSpeed(getPosition());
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
       void onSpeed(int position);
   }

}
