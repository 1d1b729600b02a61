/*
 * Renders SettingActivity.SettingItem entries as title-and-summary rows and reports taps through
 * two separate optional callbacks, one for the whole row and one for the title text alone. Both
 * callbacks are read at tap time, so they can be set before or after holders exist, and a null
 * list yields no rows.
 */
package com.welsalio.app.view.ad.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wallpaper.R;
import com.welsalio.app.view.activity.user.settings.SettingActivity;

import java.util.List;

public class UserSettingAdapter extends RecyclerView.Adapter<UserSettingAdapter.UserFunctionHolder> {

    private Context context;
    private List<SettingActivity.SettingItem> settingObjList;
    private UserSettingItemClick itemClick;
    private UserSettingItemClick itemTitleOnClick;

    public UserSettingAdapter(Context context, List<SettingActivity.SettingItem> settingObjList) {
        this.context = context;
        this.settingObjList = settingObjList;
    }


    @Override
    public UserFunctionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserFunctionHolder(LayoutInflater.from(context).inflate(R.layout.user_setting_item, parent, false));
    }

    @Override
    public void onBindViewHolder(UserFunctionHolder holder, int position) {
        SettingActivity.SettingItem settingObj = settingObjList.get(position);
        holder.text.setText(settingObj.title);
        holder.content.setText(settingObj.summary);


    }


    @Override
    public int getItemCount() {
        return settingObjList == null ? 0 : settingObjList.size();
    }

    public class UserFunctionHolder extends RecyclerView.ViewHolder {


        TextView content;
        TextView text;

        public UserFunctionHolder(View itemView) {
            super(itemView);
            // The row container and the summary view are found through downloader.R ids while the
            // title uses an R id, so user_setting_item has to contain ids from both resource sets.
            itemView.findViewById(downloader.R.id.list_item).setOnClickListener(v -> {
                if (itemClick != null) {
                    itemClick.click(getPosition());
                }
            });
            text = itemView.findViewById(R.id.list_item_text);
            // Title taps go to itemTitleOnClick with the same position value that the row listener
            // reports.
            text.setOnClickListener(v -> {
                if (itemTitleOnClick != null) {
                    itemTitleOnClick.click(getPosition());
                }
            });
            content = itemView.findViewById(downloader.R.id.content);
        }
    }

    public void setItemClick(UserSettingItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setItemTitleOnClick(UserSettingItemClick itemTitleOnClick) {
        this.itemTitleOnClick = itemTitleOnClick;
    }

    public interface UserSettingItemClick {
        void click(int index);
    }
}
