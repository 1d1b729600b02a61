/*
 * Shows topic names in a RecyclerView and reports taps. The list and the listener live in fields
 * that the holders read at tap time, so setData and setItemOnListener can be called after rows
 * exist. After setData the caller must call a notify method. Until a list is set, the adapter
 * shows no rows.
 */
package com.welsalio.app.view.ad.adapter.classification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.app.api.pojo.classification.ClassificationSpecial;

import java.util.List;

/**
 * The topic list. A tap hands the topic to the item listener.
 */
public class SpecialContentAdapter extends RecyclerView.Adapter<SpecialContentAdapter.SpecialContentHolder> {
    /**
     * Used only to get a LayoutInflater for new rows.
     */
    private Context context;
    private List<ClassificationSpecial> data;
    private SpecialItemOnListener itemOnListener;

    public SpecialContentAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public SpecialContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SpecialContentHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SpecialContentHolder holder, int position) {
        // Reads the list without a null check. This is reached only after setData, because
        // getItemCount reports 0 while the list is null.
        holder.name.setText(data.get(position).topic_name);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Does not notify the adapter; the caller has to refresh the list.
     */
    public void setData(List<ClassificationSpecial> data) {
        this.data = data;
    }

    public void setItemOnListener(SpecialItemOnListener itemOnListener) {
        this.itemOnListener = itemOnListener;
    }

    public class SpecialContentHolder extends RecyclerView.ViewHolder {
        TextView name;

        public SpecialContentHolder(@NonNull View itemView) {
            super(itemView);
            // text1 is the TextView inside the platform's simple_list_item_1 layout inflated
            // above.
            name = itemView.findViewById(android.R.id.text1);
            itemView.setOnClickListener(v -> {
                // Taps made before a listener is set are ignored.
                if (itemOnListener != null) {
                    itemOnListener.onItem(data.get(getPosition() - 1)); // row 0 of the XRecyclerView is its refresh header
                }
            });
        }
    }

    public interface SpecialItemOnListener {
        void onItem(ClassificationSpecial data);
    }
}
