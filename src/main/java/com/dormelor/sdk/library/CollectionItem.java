package com.dormelor.sdk.library;

/**
 * 收藏的视频。CollectionDao stores and reads it, and the backup file holds a JSON list of it.
 */
public class CollectionItem {
    private int videoId;
    private int typeId;
    private int typePid;
    private String typeName;
    private String area;
    private String remarks;
    private String videoName;
    private String videoPic;
    // 收藏时所在的集数名称
    private String collection;
    private long progress;
    private long addTime;

    /**
     * Used by CollectionDao.getCollection.
     */
    public CollectionItem(int videoId, int typeId, int typePid, String typeName, String remarks, String collection, String videoName, String videoPic) {
        this.videoId = videoId;
        this.typeId = typeId;
        this.typePid = typePid;
        this.typeName = typeName;
        this.remarks = remarks;
        this.collection = collection;
        this.videoName = videoName;
        this.videoPic = videoPic;
    }

    /**
     * Used by DetailsFragment when a video is collected.
     */
    public CollectionItem(int typeId, int typePid, int videoId, String typeName, String area, String remarks, String videoName, String videoPic, String collection) {
        this(videoId, typeId, typePid, typeName, remarks, collection, videoName, videoPic);
        this.area = area;
    }

    /**
     * Used by CollectionDao's list queries, with the columns in the order they read them:
     * video_type_id, video_type_pid, video_id, type_name, area, remarks, video_name, video_image,
     * process, collection (DetailsFragment's order with the progress before the collection).
     */
    public CollectionItem(int typeId, int typePid, int videoId, String typeName, String area, String remarks, String videoName, String videoPic, long progress, String collection) {
        this(typeId, typePid, videoId, typeName, area, remarks, videoName, videoPic, collection);
        this.progress = progress;
    }

    public int getVideoId() {
        return videoId;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getTypePid() {
        return typePid;
    }

    public long getProgress() {
        return progress;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getArea() {
        return area;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getCollection() {
        return collection;
    }
}
