// Stand-in for the Umeng crash SDK (com.umeng.umcrash): supplies extra text for a crash report.
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
