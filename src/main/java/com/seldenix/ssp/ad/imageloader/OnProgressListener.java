/*
 * Callbacks a download uses to report progress, as total and current amounts, and completion.
 */
package com.seldenix.ssp.ad.imageloader;

import com.dormelor.sdk.library.DownloadRecord;

/**
 * 下载进度监听接口
 */
public interface OnProgressListener {
   /**
    * 更新下载进度
    */
   public void updateProgress(int total , int current , DownloadRecord downloadInfo);

   public void downloadFinish(DownloadRecord downloadInfo);
}
