/*
 * Supplies a RecyclerView with ten rows inflated from notice_item_layout and binds nothing into
 * them, so each row shows only its layout's static content.
 */
package com.welsalio.app.view.ad.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wallpaper.R;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeHolder> {

    private Context context;

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notice_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(NoticeHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is fixed at ten no matter what data exists, and onBindViewHolder fills
        // nothing, so changing this number only changes how many copies of the layout appear.
        return 10;
    }


    public class NoticeHolder extends RecyclerView.ViewHolder {

        public NoticeHolder(View itemView) {
            super(itemView);
        }
    }
}
