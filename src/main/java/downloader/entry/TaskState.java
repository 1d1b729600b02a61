package downloader.entry;

/**
 * States of a download task (VideoDownEntity.getStatus); the task_state column keeps the ordinal.
 */
public enum TaskState {
    NO_START, PREPARE, PAUSE, DOWNLOADING, COMPLETE, ERROR
}
