/*
 * Serializable record of a watched or collected video, with public fields set by one of two
 * constructors. The nine-argument constructor leaves sourceId null and position 0. The
 * eleven-argument one calls it, then sets those two fields.
 */
package com.welsalio.app.view.obj.history;

import java.io.Serializable;

/**
 * A watched video as the history table keeps it. progress is the play position in ms, time when
 * it was watched.
 */
public class HistoryVideo implements Serializable {
    public int typeId;
    public int typePid;
    public int videoId;
    public String videoName;
    public String collection;       // 观看到的集数名称
    public long progress;
    public String vodPic;
    public String vodPicSlide;
    public long time;
    public String sourceId;         // 播放源id
    public int position;            // 集数下标

    /**
     * Leaves every field at its default, for callers that set the fields one by one.
     */
    public HistoryVideo() {
    }

    public HistoryVideo(int typeId, int typePid, int videoId, String videoName, String collection, long progress, String vodPic, String vodPicSlide, long time) {
        this.typeId = typeId;
        this.typePid = typePid;
        this.videoId = videoId;
        this.videoName = videoName;
        this.collection = collection;
        this.progress = progress;
        this.vodPic = vodPic;
        this.vodPicSlide = vodPicSlide;
        this.time = time;
    }

    public HistoryVideo(int typeId, int typePid, int videoId, String videoName, String collection, long progress, String vodPic, String vodPicSlide, long time, String sourceId, int position) {
        // Delegating keeps the nine shared fields assigned in one place.
        this(typeId, typePid, videoId, videoName, collection, progress, vodPic, vodPicSlide, time);
        this.sourceId = sourceId;
        this.position = position;
    }
}
