/*
 * Ten minutes after execute is called, sends the device id once through the OtherService QR code
 * reporting call on a timer thread.
 */
package com.dormelor.sdk.library;

import android.content.Context;

import com.welsalio.app.api.interfaces.OtherService;
import com.welsalio.app.api.pojo.Result;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.manufacturer.ManufacturerPromotionStrategy;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VivoQrReporter implements ManufacturerPromotionStrategy {

    @Override
    public void execute(final Context context) {

        // Each execute call creates its own Timer, so repeated calls schedule repeated reports.
        final Timer timer = new Timer();

        // The delay of 600000 ms is ten minutes, and the task is scheduled once.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The device id is read when the task runs, so the context must still be usable
                // then.
                final String deviceId = DeviceDataUtils.getDeviceId(context);
                ServiceFactory.create(OtherService.class).qrCodeReportingVivo(
                        deviceId
                ).enqueue(new Callback<Result<Object>>() {
                    // Both callbacks are empty, so the result of the report is ignored.
                    @Override
                    public void onResponse(Call<Result<Object>> call, Response<Result<Object>> response) {

                    }

                    @Override
                    public void onFailure(Call<Result<Object>> call, Throwable t) {

                    }
                });
            }
        }, 600000);
    }
}
