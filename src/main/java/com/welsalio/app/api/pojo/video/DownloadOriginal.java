package com.welsalio.app.api.pojo.video;

public class DownloadOriginal {
}
