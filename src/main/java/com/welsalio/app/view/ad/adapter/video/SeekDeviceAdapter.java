/*
 * Lists discovered Lelink cast devices as numbered text rows; for example, position 0 for a device
 * named TV shows "设备1：TV". Device lists arrive through updateInfo, and a tap passes the
 * LelinkServiceInfo at the holder's current position to the listener set with setInfoItemListener.
 */
package com.welsalio.app.view.ad.adapter.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wallpaper.R;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

/**
 * 搜索设备适配器
 */
public class SeekDeviceAdapter extends RecyclerView.Adapter<SeekDeviceAdapter.SeekDeviceHolder> {

    /**
     * Null until the first updateInfo; after that the adapter keeps this same list object and
     * refills it.
     */
    private List<LelinkServiceInfo> mInfoList;
    private SeekDeviceServiceInfoItemListener infoItemListener;

    private Context context;

    public interface SeekDeviceServiceInfoItemListener {
        /**
         * 获取服务信息
         */
        void getServiceInfo(LelinkServiceInfo info);
    }


    public SeekDeviceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return mInfoList == null ? 0 : mInfoList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SeekDeviceHolder holder, int position) {
        // Positions are shown one-based, so the first device reads 设备1.
        holder.deviceName.setText("设备" + (position + 1) + "：" + mInfoList.get(position).getName());
    }

    @NonNull
    @Override
    public SeekDeviceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new SeekDeviceHolder(inflater.inflate(R.layout.seek_item, parent, false));
    }

    public class SeekDeviceHolder extends RecyclerView.ViewHolder {

        TextView deviceName;

        public SeekDeviceHolder(@NonNull View itemView) {
            super(itemView);
            LinearLayout item = itemView.findViewById(R.id.item);
            // The listener is read at click time, so it may be set after holders are created; when
            // none is set, taps do nothing.
            item.setOnClickListener(v -> {
                if (infoItemListener != null)
                    infoItemListener.getServiceInfo(mInfoList.get(getPosition()));
            });
            deviceName = itemView.findViewById(R.id.device_name);
        }
    }

    public void setInfoItemListener(SeekDeviceServiceInfoItemListener listener) {
        this.infoItemListener = listener;
    }

    /**
     * The first call adopts the caller's list by reference. Later calls clear and refill that same
     * object, which is the list the caller first passed. Neither path notifies the RecyclerView,
     * so the caller must do that.
     */
    public void updateInfo(List<LelinkServiceInfo> infoList) {
        if (mInfoList != null) {
            mInfoList.clear();
            mInfoList.addAll(infoList);
        } else {
            mInfoList = infoList;
        }
    }
}
