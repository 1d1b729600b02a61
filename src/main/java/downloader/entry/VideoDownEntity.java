/*
 * Mutable holder of one download task's fields, which AriaFileDownload updates with fileSize and
 * status while the task runs. Identity rests on the task key: equals and hashCode match entries
 * that share a key, and a keyless entry equals only itself.
 */
package downloader.entry;

/**
 * A video download task. videoId is "vod_id-episode index"; status is a TaskState value.
 */
public class VideoDownEntity {
    private String key;
    private String name;
    private String downloadUrl;
    private String videoId;
    private String pictureUrl;
    private TaskState status;
    private long fileSize;
    private long currentSize;
    private boolean activate;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public TaskState getStatus() {
        return status;
    }

    public void setStatus(TaskState status) {
        this.status = status;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    /**
     * A fraction, not a percent; an unknown or zero fileSize gives 0. Example: currentSize 2500 of
     * fileSize 10000 gives 0.25.
     */
    public double getCurrentProgress() {
        return fileSize > 0 ? (double) currentSize / fileSize : 0;
    }

    public boolean isActivate() {
        return activate;
    }

    public void setActivate(boolean activate) {
        this.activate = activate;
    }

    /**
     * Entries read from the "down" table at different times stand for the same task when they
     * share its task key.
     */
    @Override
    public boolean equals(Object o) {
        // Two keyless entries are never equal, even with the same url, while an entry always
        // equals itself.
        return o == this || o instanceof VideoDownEntity && key != null && key.equals(((VideoDownEntity) o).key);
    }

    @Override
    public int hashCode() {
        // Keyless entries hash by identity, which agrees with equals treating them as equal only
        // to themselves.
        return key != null ? key.hashCode() : System.identityHashCode(this);
    }
}
