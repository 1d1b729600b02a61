/*
 * Generic RecyclerView adapter that inflates one layout for every row and hands each row's item to
 * a subclass. onCreateViewHolder inflates getLayoutId() into a Holder and then calls the
 * one-argument hook for setup that runs once per view. onBindViewHolder takes the item at the
 * position from the shared list and passes it to bindView. The list may be null: the adapter then
 * reports zero items and the add methods do nothing. Holder wraps the row view with typed helpers
 * that look a child up by id on every call.
 */
package com.welsalio.app.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.global.loader.pic.PicLoader2;

import java.util.List;

public abstract class BaseAdapter <T>extends RecyclerView.Adapter<BaseAdapter.Holder> {
    private Context context;
    private List<T> data;

    public BaseAdapter(Context context) {
        this.context = context;
    }

    public BaseAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public Context getContext() {
        return context;
    }

    public abstract int getLayoutId();

    public abstract void bindView(Holder holder, T obj, int position);

    /**
     * Empty hook, run once for each new holder before any binding, so subclasses can attach
     * listeners or other setup that does not depend on the item.
     */
    public void onCreateViewHolder(Holder holder) {

    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        bindView(holder, data.get(position), position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Holder holder = new Holder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false), context);

        onCreateViewHolder(holder);
        return holder;
    }


    /**
     * Appends to the current list in place without sending a change notification, so callers must
     * notify the adapter themselves before the new rows appear.
     */
    public void addAll(List<T> v) {
        if (data != null) {
            data.addAll(v);
        }
    }

    public void addData(T t) {
        if (data != null) {
            data.add(t);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Only swaps the list reference and sends no notification; the next getItemCount reads the new
     * list's size.
     */
    public void setData(List<T> data) {
        this.data = data;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        private Context context;
        private View root;

        public Holder(View itemView, Context context) {
            super(itemView);
            this.root = itemView;
            this.context = context;
        }

        /**
         * The generic return lets callers assign the result to any View subtype without a cast; a
         * wrong type fails with ClassCastException at the assignment.
         */
        public <T extends View> T getView(int resId) {
            return root.findViewById(resId);
        }

        public void setDrawable(int id, int resId) {

            ((ImageView) getView(id)).setImageDrawable(context.getDrawable(resId));
        }

        public void setImage(int id, byte[] bytes) {
            ((ImageView) getView(id)).setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }

        public void setNetImage(int id, String path) {
            PicLoader2.getDefaultLoader().load(path, (ImageView) getView(id));
        }

        public void setText(int id, String text) {
            ((TextView) getView(id)).setText(text);
        }

        /**
         * false maps to GONE, not INVISIBLE, so the view also gives up its space in the layout.
         */
        public void setVisibility(int id, boolean visibility) {
            getView(id).setVisibility(visibility ? View.VISIBLE : View.GONE);
        }

    }

}
