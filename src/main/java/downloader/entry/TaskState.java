package downloader.entry;

/**
 * States of a download task (VideoDownEntity.getStatus, the task_state column).
 */
public class TaskState {
    public static final int DOWNLOADING = 1;
    public static final int COMPLETE = 2;
}
