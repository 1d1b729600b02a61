/*
 * Shows feedback categories as a single-choice list of radio buttons and remembers the chosen
 * category's FeedbackObj. Titles come from the type_name of each element of ot.s when it is
 * non-null, otherwise from seven fixed titles. Every created holder registers its button in
 * buttonList so that checking one row can clear all the others, and record holds the last
 * selection, read back through getRecord.
 */
package com.welsalio.app.view.ad.adapter.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelor.sdk.library.ot;
import com.hjmore.wallpaper.R;
import com.welsalio.app.api.pojo.index_data.FeedbackObj;

import java.util.ArrayList;
import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.FeedbackHolder> {
    private FeedbackObj record;
    RadioButton recordButton;
    public String[] title;
    /**
     * Grows by one per created holder rather than per bound row, so it holds every button the
     * RecyclerView has inflated.
     */
    List<RadioButton> buttonList;

    private Context context;

    public FeedbackAdapter(Context context) {
        this.context = context;
        if (ot.s != null) {
            title = new String[ot.s.size()];
            for (int i = 0; i < title.length; i++) {

                if (ot.s == null) {
                    title = new String[]{
                            "其他问题", "无法播放", "视频源问题",
                            "界面卡顿", "加载失败", "有BUG", "播放器有问题"
                    };
                    break;
                }
                title[i] = ot.s.get(i).type_name;
            }

        } else {
            title = new String[]{
                    "其他问题", "无法播放", "视频源问题",
                    "界面卡顿", "加载失败", "有BUG", "播放器有问题"
            };
        }
        buttonList = new ArrayList<>(title.length);
    }

    @Override
    public FeedbackHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeedbackHolder(LayoutInflater.from(context).inflate(R.layout.item_feedbck, parent, false));
    }

    @Override
    public void onBindViewHolder(FeedbackHolder holder, int position) {
        // Binding clears the check, so a row scrolled back into view shows no selection even
        // though record still holds it.
        holder.checkButton.setText(title[position]);
        holder.checkButton.setChecked(false);
    }

    public FeedbackObj getRecord() {
        return record;
    }

    public void setRecord(FeedbackObj record) {
        this.record = record;
    }

    @Override
    public int getItemCount() {
        return title.length;
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the title's hash, so rows with equal titles share an id.
        return title[position].hashCode();
    }

    public class FeedbackHolder extends RecyclerView.ViewHolder {
        RadioButton checkButton;

        public FeedbackHolder(View view) {
            super(view);
            checkButton = view.findViewById(R.id.check_item);
            buttonList.add(checkButton);
            checkButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Unchecking every registered button and then rechecking this one gives
                        // radio-group behavior across separate rows.
                        for (RadioButton button : buttonList) {
                            button.setChecked(false);
                        }
                        // the fallback titles have no server-side feedback object
                        if (ot.s != null) {
                            // Takes the ot.s element at this row's position, the same index the
                            // constructor used for the title.
                            record = ot.s.get(getPosition());
                        }
                        checkButton.setChecked(true);
                    }
                }
            });
        }
    }
}
