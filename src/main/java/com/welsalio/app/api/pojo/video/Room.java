package com.welsalio.app.api.pojo.video;

/**
 * A watch-together room as the room list returns it. vodId is the detail path of its video, ending
 * in "=" and the video id.
 */
public class Room {
    private String roomId;
    private String roomName;
    private int roomType;           // 1 私密房间
    private long createTime;
    private int roomSize;           // 人数
    private String vodId;

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getRoomType() {
        return roomType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getRoomSize() {
        return roomSize;
    }

    public String getVodId() {
        return vodId;
    }
}
