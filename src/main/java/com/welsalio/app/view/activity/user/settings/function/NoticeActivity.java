/*
 * Loads notices from the network service and lists them with pinned ones first, showing a loader
 * while the request runs. On an error or an empty result, a FunctionBar with the "no notices" text
 * is shown. Otherwise the result is reordered so that notices with top == 1 come before those with
 * top == 0. Tapping an item opens NoticeItemActivity with that Notice passed as a Serializable
 * extra. onInitView creates loader and notData before init starts the request, because the
 * callbacks use both.
 */
package com.welsalio.app.view.activity.user.settings.function;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dormelor.sdk.library.NetWorkServiceFactory;
import com.dormelor.sdk.library.ResultCallback;
import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.api.pojo.obj.Notice;
import com.welsalio.app.utlis.often.FunctionBar;
import com.welsalio.global.utils.BaseLoader;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 公告列表
 */
public class NoticeActivity extends GlobalBaseActivity {
    private FunctionBar notData;
    private RecyclerView noticeContent;
    private NoticeAdapter adapter;
    private BaseLoader loader;

    private void init() {
        findViewById(R.id.exit).setOnClickListener(v -> finish());

        noticeContent = findViewById(R.id.notice_content);
        noticeContent.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

        request();
    }

    private void request() {
        // Both callbacks dismiss this loader, on success and on error.
        loader.show("请求中...");
        NetWorkServiceFactory.generate().getNotice().enqueue(new ResultCallback<List<Notice>>() {
            @Override
            public void error(String message) {
                loader.dismiss();
                notData.show();
            }

            @Override
            public void success(List<Notice> data) {
                loader.dismiss();
                // Null or empty data still gets an adapter, which then reports zero items.
                if (data == null || data.size() == 0) {
                    notData.show();
                } else {
                    notData.dismiss();

                    // 排序：置顶公告在前
                    List<Notice> sorts = new ArrayList<>(data.size());
                    // Two passes keep each group in server order: top values 1, 0, 1, 0 for A, B,
                    // C, D give A, C, B, D. A notice whose top is neither 1 nor 0 is in neither
                    // pass.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).top == 1) {
                            sorts.add(data.get(i));
                        }
                    }
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).top == 0) {
                            sorts.add(data.get(i));
                        }
                    }
                    data = sorts;
                }

                // Each response replaces any earlier adapter.
                adapter = new NoticeAdapter(data);
                noticeContent.setAdapter(adapter);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.notice_layout;
    }

    @Override
    public void onInitView() {
        loader = new BaseLoader(this);
        notData = new FunctionBar(this);
        notData.setText("当前并没有公告");
        init();
    }

    public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeHolder> {
        private List<Notice> data;
        /**
         * Formats in the device's default locale and time zone.
         */
        private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        public NoticeAdapter(List<Notice> data) {
            this.data = data;
        }

        @Override
        public int getItemCount() {
            // Null data counts as an empty list.
            return data == null ? 0 : data.size();
        }

        @Override
        public void onBindViewHolder(@NonNull NoticeHolder holder, int position) {
            Notice notice = data.get(position);
            // The pinned label is shown only when top is 1.
            if (notice.top == 1) {
                holder.titleLabel.setVisibility(View.VISIBLE);
            } else {
                holder.titleLabel.setVisibility(View.GONE);
            }
            holder.title.setText(notice.title);
            holder.content.setText(notice.content);
            // update_time is read as seconds; multiplying by 1000L gives the milliseconds that
            // format expects, as a long.
            holder.time.setText(sf.format(notice.update_time * 1000L));
        }

        @NonNull
        @Override
        public NoticeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new NoticeHolder(LayoutInflater.from(NoticeActivity.this).inflate(R.layout.notice_item_layout, parent, false));
        }

        public class NoticeHolder extends RecyclerView.ViewHolder {
            TextView title;
            TextView content;
            TextView time;
            TextView titleLabel;

            public NoticeHolder(@NonNull View itemView) {
                super(itemView);
                // The position is read when the click happens, so it matches the item the holder
                // is showing now.
                itemView.findViewById(R.id.item).setOnClickListener(v -> {
                    Intent intent = new Intent(NoticeActivity.this, NoticeItemActivity.class);
                    // The cast needs Notice to be Serializable. NoticeItemActivity reads it back
                    // under the same "notice" key.
                    intent.putExtra("notice", (Serializable) data.get(getPosition()));
                    NoticeActivity.this.startActivity(intent);
                });

                titleLabel = itemView.findViewById(R.id.title_label);
                title = itemView.findViewById(R.id.notice_title);
                content = itemView.findViewById(R.id.notice_content);
                time = itemView.findViewById(R.id.notice_release_time);
            }
        }
    }
}
