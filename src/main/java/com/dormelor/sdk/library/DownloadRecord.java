package com.dormelor.sdk.library;

/**
 * The download passed along with OnProgressListener's callbacks; the listeners read nothing from
 * it.
 */
public class DownloadRecord {
}
