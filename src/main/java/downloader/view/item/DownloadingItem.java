/*
 * Pairs a download entity with an optional row listener for M3u8ItemViewBinder, which reads the
 * entity to draw progress and state.
 */
package downloader.view.item;

import downloader.entry.VideoDownEntity;

public class DownloadingItem {
    private VideoDownEntity entity;
    private M3u8ItemViewBinder.OnItemListener listener;

    public DownloadingItem(VideoDownEntity entity, M3u8ItemViewBinder.OnItemListener listener) {
        this.entity = entity;
        this.listener = listener;
    }

    /**
     * Leaves listener null, so getListener returns null until setListener is called.
     */
    public DownloadingItem(VideoDownEntity entity) {
        this.entity = entity;
    }

    public VideoDownEntity getEntity() {
        return entity;
    }

    public M3u8ItemViewBinder.OnItemListener getListener() {
        return listener;
    }

    public void setEntity(VideoDownEntity entity) {
        this.entity = entity;
    }

    public void setListener(M3u8ItemViewBinder.OnItemListener listener) {
        this.listener = listener;
    }
}
