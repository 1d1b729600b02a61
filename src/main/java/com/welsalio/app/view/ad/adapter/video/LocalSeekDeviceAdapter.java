/*
 * Lists discovered LelinkServiceInfo devices as numbered rows and hands the tapped device to an
 * optional listener. The device list is set or replaced through updateInfo, and while it is null
 * the adapter shows no rows.
 */
package com.welsalio.app.view.ad.adapter.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wallpaper.R;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

public class LocalSeekDeviceAdapter extends RecyclerView.Adapter<LocalSeekDeviceAdapter.SeekDeviceHolder> {
    private Context context;
    private List<LelinkServiceInfo> mInfoList;
    private SeekDeviceServiceInfoItemListener infoItemListener;

    public LocalSeekDeviceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public SeekDeviceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SeekDeviceHolder(LayoutInflater.from(context).inflate(R.layout.local_seek_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SeekDeviceHolder holder, int position) {
        // Numbering is one-based, e.g. position 0 with a device named TV shows the prefix, then 1,
        // the colon and TV.
        holder.deviceName.setText("设备" + (position + 1) + "：" + mInfoList.get(position).getName());

    }

    /**
     * The first call adopts the given list by reference; later calls clear that held list and copy
     * the new items into it, so the list passed first is the one that gets changed.
     */
    public void updateInfo(List<LelinkServiceInfo> lList) {
        if (mInfoList != null) {
            mInfoList.clear();
            mInfoList.addAll(lList);
        } else {
            mInfoList = lList;
        }
    }

    @Override
    public int getItemCount() {
        return mInfoList == null ? 0 : mInfoList.size();
    }

    public class SeekDeviceHolder extends RecyclerView.ViewHolder {
        TextView deviceName;

        public SeekDeviceHolder(View view) {
            super(view);
            LinearLayout layout = view.findViewById(R.id.item);
            layout.setOnClickListener((view1) -> {
                if (infoItemListener != null) {
                    // The device is looked up by holder position at tap time, so it matches the
                    // list contents at that moment.
                    infoItemListener.getServiceInfo(mInfoList.get(getPosition()));
                }
            });
            deviceName = view.findViewById(R.id.device_name);
        }
    }

    public void setInfoItemListener(SeekDeviceServiceInfoItemListener infoItemListener) {
        this.infoItemListener = infoItemListener;
    }

    public interface SeekDeviceServiceInfoItemListener {
        void getServiceInfo(LelinkServiceInfo info);
    }
}
