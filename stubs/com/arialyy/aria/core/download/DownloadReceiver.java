// Stand-in for Aria's DownloadReceiver: the task list as seen from one host object.
package com.arialyy.aria.core.download;

import com.arialyy.aria.core.common.AbsEntity;
import java.util.ArrayList;
import java.util.List;

public class DownloadReceiver {
    private final List<AbsEntity> tasks;

    public DownloadReceiver(List<AbsEntity> tasks) {
        this.tasks = tasks;
    }

    /** No task here reports through annotated callbacks, so registering the host has no effect. */
    public void register() {
    }

    public List<AbsEntity> getTotalTaskList() {
        synchronized (tasks) {
            return new ArrayList<>(tasks);
        }
    }

    public void removeAllTask(boolean removeFile) {
        synchronized (tasks) {
            tasks.clear();
        }
    }
}
