package com.dormelor.sdk.library;

/**
 * Settings handed to a FileDownloader, which keeps them; nothing is read from them yet.
 */
public class DownloadConfig {
}
