/*
 * Holds one finished download for M3u8DoneItemViewBinder: the entity to show and the listener that
 * binder calls when the row is tapped, plus an optional list of entities.
 */
package downloader.view.item;

import downloader.entry.VideoDownEntity;

import java.util.List;

public class DoneItem {
    List<VideoDownEntity> entityList;
    VideoDownEntity entity;
    M3u8DoneItemViewBinder.OnItemListener clickListener;//点击监听

    /**
     * Leaves entityList null until setEntityList is called.
     */
    public DoneItem(VideoDownEntity entity, M3u8DoneItemViewBinder.OnItemListener clickListener) {
        this.clickListener = clickListener;
        this.entity=entity;
    }

    public VideoDownEntity getEntity() {
        return entity;
    }

    public List<VideoDownEntity> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<VideoDownEntity> entityList) {
        this.entityList = entityList;
    }

    @Override
    public String toString() {
        return "DoneItem{" +
                "entityList=" + entityList +
                ", entity=" + entity +
                ", clickListener=" + clickListener +
                '}';
    }
}
