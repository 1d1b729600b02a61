/*
 * Shows a list of UserFragment.LabelCount entries as icon-and-label rows and passes row taps, by
 * position, to one optional listener. The list is kept by reference and bound one item per row,
 * and a null list yields zero rows.
 */
package com.welsalio.app.view.ad.adapter.user;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wallpaper.R;
import com.welsalio.app.view.fragment.user.UserFragment;

import java.util.List;

public class UserFunctionAdapter extends RecyclerView.Adapter<UserFunctionAdapter.UserFunctionHolder> {

    private Context context;
    private List<UserFragment.LabelCount> userFunctionList;
    private UserFunctionItemClick itemClick;

    public UserFunctionAdapter(Context context, List<UserFragment.LabelCount> userFunactionList) {
        this.context = context;
        this.userFunctionList = userFunactionList;
    }

    @Override
    public UserFunctionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserFunctionHolder(LayoutInflater.from(context).inflate(R.layout.user_function_item, parent, false));
    }

    @Override
    public void onBindViewHolder(UserFunctionHolder holder, int position) {
        UserFragment.LabelCount userFunctionObj = userFunctionList.get(position);
        holder.itemText.setText(userFunctionObj.text);
        // The count field is used here as a drawable resource id and decoded into a bitmap, so it
        // has to name an image resource in the app.
        holder.itemImage.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), userFunctionObj.count));
    }


    @Override
    public int getItemCount() {
        return userFunctionList == null ? 0 : userFunctionList.size();
    }

    public class UserFunctionHolder extends RecyclerView.ViewHolder {

        ImageView itemImage;
        TextView itemText;

        public UserFunctionHolder(View itemView) {
            super(itemView);
            // The listener is read when the tap happens rather than when the holder is built, so
            // setItemClick takes effect even for rows that already exist; with no listener set,
            // taps are ignored.
            itemView.findViewById(R.id.item).setOnClickListener(v -> {
                if (itemClick != null) {
                    itemClick.click(getPosition());
                }
            });
            itemImage = itemView.findViewById(R.id.item_image);
            itemText = itemView.findViewById(R.id.item_text);
        }
    }

    public void setItemClick(UserFunctionItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface UserFunctionItemClick {
        void click(int index);
    }
}
