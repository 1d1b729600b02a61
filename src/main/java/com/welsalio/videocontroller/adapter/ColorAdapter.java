/*
 * Shows a list of color strings as swatches and reports which one was tapped. onBindViewHolder
 * paints each swatch with Color.parseColor, stores the color string as the swatch's tag, and
 * highlights the row whose string equals selectColor. The click listener in ColorHolder reads that
 * tag back and passes it to SelectColorListener.select. A change made through setSelectColor
 * appears only on rows bound afterwards, so the caller must trigger a rebind.
 */
package com.welsalio.videocontroller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.videocontroller.R;

import java.util.List;
import java.util.Set;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorHolder> {

    private Context context;

    /**
     * Compared with each entry by exact, case-sensitive string equality, so "#ffffff" would not
     * highlight a "#FFFFFF" entry. The white entry is highlighted until another value is set.
     */
    private String selectColor = "#FFFFFF";

    public void setSelectColor(String selectColor) {
        this.selectColor = selectColor;
    }

    private List<String> colorList;

    private SelectColorListener selectColorListener;

    public class ColorHolder extends RecyclerView.ViewHolder {
        LinearLayout item;
        TextView color;

        public ColorHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.color_item);
            color = itemView.findViewById(R.id.color);
            // The tag is read at click time, so a recycled holder reports the color it currently
            // shows.
            item.setOnClickListener(v -> {
                if (selectColorListener != null) {
                    selectColorListener.select((String)color.getTag());
                }
            });
        }
    }

    public ColorAdapter(Context context, List<String> colorList) {
        this.context=context;
        this.colorList=colorList;
    }


    @Override
    public int getItemCount() {
        return colorList==null?0:colorList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ColorHolder holder, int position) {
        String color=colorList.get(position);
        if (selectColor.equals(color)) {
            holder.item.setBackground(context.getDrawable(R.drawable.garden_10));
        } else {
            holder.item.setBackground(null);
        }
        holder.color.setTag(color);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        holder.color.setBackgroundColor(Color.parseColor(color));
    }

    @NonNull
    @Override
    public ColorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ColorHolder(LayoutInflater.from(context).inflate(R.layout.color_item,parent,false));
    }



    public void setSelectColorListener(SelectColorListener selectColorListener) {
        this.selectColorListener = selectColorListener;
    }


    /**
     * This adapter calls only select; the other methods are not invoked here.
     */
    public interface SelectColorListener{
        void select(String color);
        void selectPosition(int position);
        void display(int displayType);
        void shieldType(int type,boolean state);
        void textSize(int size);
        void transparency(int value);
        void speed(int value);
        void addKeyword(Set<String> keywordList,String keyword);
    }
}
