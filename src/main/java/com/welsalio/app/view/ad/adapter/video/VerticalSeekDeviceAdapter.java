/*
 * Vertical-layout counterpart of the numbered device list: each discovered Lelink cast device is
 * shown by its plain name from vertical_seek_item, with no numbering. Device lists arrive through
 * updateInfo, and a tap passes the LelinkServiceInfo at the holder's current position to the
 * listener from setInfoItemListener.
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

public class VerticalSeekDeviceAdapter extends RecyclerView.Adapter<VerticalSeekDeviceAdapter.SeekDeviceHolder> {

    /**
     * Null until the first updateInfo; after that this same list object is kept and refilled.
     */
    private List<LelinkServiceInfo> mInfoList;
    private SeekDeviceServiceInfoItemListener infoItemListener;

    private Context context;

    /**
     * Declared separately from the listener in SeekDeviceAdapter, so a listener written for one
     * adapter cannot be passed to the other.
     */
    public interface SeekDeviceServiceInfoItemListener {
        /**
         * 获取服务信息
         */
        void getServiceInfo(LelinkServiceInfo info);
    }


    public VerticalSeekDeviceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return mInfoList == null ? 0 : mInfoList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SeekDeviceHolder holder, int position) {
        // Only the device name is shown, with no index prefix.
        holder.deviceName.setText(mInfoList.get(position).getName());
    }

    @NonNull
    @Override
    public SeekDeviceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new SeekDeviceHolder(inflater.inflate(R.layout.vertical_seek_item, parent, false));
    }

    public class SeekDeviceHolder extends RecyclerView.ViewHolder {

        TextView deviceName;

        public SeekDeviceHolder(@NonNull View itemView) {
            super(itemView);
            LinearLayout item = itemView.findViewById(R.id.item);
            // The listener is read when tapped, so when none is set, taps are ignored.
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
     * The first call adopts the caller's list by reference; later calls clear and refill that
     * object in place. No notify is sent, so the caller must refresh the RecyclerView.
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
