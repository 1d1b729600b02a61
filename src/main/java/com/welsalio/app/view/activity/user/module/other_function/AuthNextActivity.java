/*
 * Shows every AuthRecord returned by SkipDao as a single-column list, one row per record with its
 * video name and its before and after times. initView loads the records into the data field before
 * it attaches the adapter. The inner adapter reads that same field for its row count and for each
 * row, so the list shows whatever getAll returned at that moment.
 */
package com.welsalio.app.view.activity.user.module.other_function;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dormelor.sdk.library.AuthRecord;
import com.hjmore.wallpaper.R;
import com.welsalio.app.BaseApplication;
import com.welsalio.app.utlis.often.FunctionBar;
import com.welsalio.app.utlis.user.SkipDao;

import java.util.List;

public class AuthNextActivity extends BaseApplication {

    private RecyclerView table;
    private FunctionBar notData;
    private List<AuthRecord> data;
    private AuthNextAdapter adapter;

    private void initView() {
        table = findViewById(R.id.table_content);
        // 设置网格布局管理器
        table.setLayoutManager(new StaggeredGridLayoutManager(1, 1));
        // The records are loaded before setAdapter so the first layout pass already sees them;
        // nothing here reloads data afterwards.
        data = SkipDao.getInstance(this).getAll();
        adapter = new AuthNextAdapter();
        table.setAdapter(adapter);
        // Calling data.size() here requires getAll to have returned a non-null list, whereas
        // getItemCount tolerates null.
        if (data.size()==0){
            notData.show();
        }

    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    public class AuthNextAdapter extends RecyclerView.Adapter<AuthNextAdapter.AuthNextHolder> {

        @Override
        public AuthNextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(AuthNextActivity.this).inflate(R.layout.auth_next_table_item, parent, false);
            return new AuthNextHolder(item);
        }


        @Override
        public void onBindViewHolder(AuthNextHolder holder, int position) {
            // position comes from getItemCount, so it always lies in 0..data.size()-1.
            AuthRecord authRecord = data.get(position);
            holder.videoName.setText(authRecord.videoName);
            holder.beforeTime.setText(authRecord.beforeTime);
            holder.afterTime.setText(authRecord.afterTime);
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so the adapter can be attached before data is set.
            return data == null ? 0 : data.size();
        }

        public class AuthNextHolder extends RecyclerView.ViewHolder {
            TextView videoName, beforeTime, afterTime;

            public AuthNextHolder(View view) {
                super(view);
                videoName = view.findViewById(R.id.video_name);
                beforeTime = view.findViewById(R.id.before_time);
                afterTime = view.findViewById(R.id.after_time);
            }
        }
    }
}
