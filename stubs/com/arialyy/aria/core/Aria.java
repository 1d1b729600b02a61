// Stand-in for Aria (com.arialyy.aria.core): hands out the download receiver over one shared task list (no caller starts a task through Aria).
package com.arialyy.aria.core;

import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadReceiver;
import java.util.ArrayList;
import java.util.List;

public class Aria {
    private static final List<AbsEntity> TASKS = new ArrayList<>();

    public static DownloadReceiver download(Object host) {
        return new DownloadReceiver(TASKS);
    }
}
