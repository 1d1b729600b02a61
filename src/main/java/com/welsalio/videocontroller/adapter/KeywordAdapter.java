/*
 * Displays keyword strings, one text row each, from a list supplied through setKeywordList.
 * addKeyword appends to that same list object, so the caller and the adapter share it. The caller
 * must still notify the adapter before new rows appear.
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

public class KeywordAdapter extends RecyclerView.Adapter<KeywordAdapter.KeywordHolder> {

    private Context context;

    private List<String> keywordList;

    public class KeywordHolder extends RecyclerView.ViewHolder {
        TextView text;
        public KeywordHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.keyword_text);
        }
    }

    public KeywordAdapter(Context context) {
        this.context=context;
    }

    /**
     * Rejects a keyword only when it equals the first entry; an equal entry further down does not
     * stop it being appended. Throws NullPointerException if setKeywordList has not been called.
     */
    public boolean addKeyword(String keyword) {
        if (keywordList.size() > 0 && keywordList.get(0).equals(keyword)) {
            return false;
        }
        keywordList.add(keyword);
        return true;
    }


    @Override
    public int getItemCount() {
        return keywordList==null?0:keywordList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull KeywordHolder holder, int position) {
        String keyword=keywordList.get(position);
        holder.text.setText(keyword);
    }

    @NonNull
    @Override
    public KeywordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new KeywordHolder(LayoutInflater.from(context).inflate(R.layout.keyword_item,parent,false));
    }

    public void setKeywordList(List<String> keywordList) {
        this.keywordList = keywordList;
    }
}
