/*
 * Requests the invitation records once at setup and appends them to a one-line-per-item list,
 * where each row shows the record's toString. A null list adds nothing, and a failed call shows
 * the error text as a toast.
 */
package com.welsalio.app.view.activity.user.module.share;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dormelor.sdk.library.ResultCallback;
import com.dormelor.sdk.library.UserNetWorkServiceFactory;
import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.api.pojo.user.InvitationRecord;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * 邀请记录: the users this user has invited, one row per record.
 */
public class InvitationRecordActivity extends GlobalBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.record_list_activity;
    }

    @Override
    public void onInitView() {
        findViewById(R.id.exit).setOnClickListener(v -> finish());
        ArrayAdapter<Object> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.record_list)).setAdapter(adapter);
        UserNetWorkServiceFactory.generate().invitationRecord().enqueue(new ResultCallback<List<InvitationRecord>>() {
            @Override
            public void success(List<InvitationRecord> data) {
                // ArrayAdapter.addAll notifies the ListView itself, since notify-on-change is on
                // by default, so no separate notify call is needed.
                if (data != null) adapter.addAll(data);
            }

            @Override
            public void error(String err) {
                Toasty.error(InvitationRecordActivity.this, err).show();
            }
        });
    }
}
