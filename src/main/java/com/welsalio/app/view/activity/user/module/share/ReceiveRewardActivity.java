/*
 * Fills one list from two independent requests, the points records and the cash records, both
 * appended to the same ArrayAdapter. The rows of the two kinds are ordered by which reply arrives
 * first. Each row shows the record's toString, and each failed request shows its own error toast.
 */
package com.welsalio.app.view.activity.user.module.share;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dormelor.sdk.library.ResultCallback;
import com.dormelor.sdk.library.UserNetWorkServiceFactory;
import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.api.pojo.user.CashRecord;
import com.welsalio.app.api.pojo.user.PointsRecord;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * 领取奖励: the user's points and cash records, one row per record, in the order they arrive.
 */
public class ReceiveRewardActivity extends GlobalBaseActivity {
    private ArrayAdapter<Object> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.record_list_activity;
    }

    @Override
    public void onInitView() {
        findViewById(R.id.exit).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText("领取记录");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.record_list)).setAdapter(adapter);
        UserNetWorkServiceFactory.generate().pointsRecord().enqueue(new ResultCallback<List<PointsRecord>>() {
            @Override
            public void success(List<PointsRecord> data) {
                // A null list is skipped; addAll redraws the ListView because ArrayAdapter
                // notifies on change by default.
                if (data != null) adapter.addAll(data);
            }

            @Override
            public void error(String err) {
                Toasty.error(ReceiveRewardActivity.this, err).show();
            }
        });
        UserNetWorkServiceFactory.generate().cashRecord().enqueue(new ResultCallback<List<CashRecord>>() {
            @Override
            public void success(List<CashRecord> data) {
                if (data != null) adapter.addAll(data);
            }

            @Override
            public void error(String err) {
                Toasty.error(ReceiveRewardActivity.this, err).show();
            }
        });
    }
}
