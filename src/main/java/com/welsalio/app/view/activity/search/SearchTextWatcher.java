/*
 * Sends the field's text to the activity's search service on every change and shows a failure's
 * message as a short toast; a successful reply is ignored, and the other two callbacks do nothing.
 */
package com.welsalio.app.view.activity.search;

import android.text.Editable;
import android.text.TextWatcher;

import com.dormelor.sdk.library.ResultCallback;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.utlis.often.ToastUtils;

import java.util.List;

class SearchTextWatcher implements TextWatcher {
  final SearchUiActivity activity;

  SearchTextWatcher(SearchUiActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Each keystroke starts its own call, with no limit on how many are in flight.
    activity.api
        .getSearchData(s.toString())
        .enqueue(
            new ResultCallback<List<VideoData>>() {
              @Override
              public void error(String msg) {
                ToastUtils.showShort(activity, msg);
              }

              @Override
              public void success(List<VideoData> result) {}
            });
  }

  @Override
  public void afterTextChanged(Editable s) {}
}
