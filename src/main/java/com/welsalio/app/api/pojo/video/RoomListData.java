/*
 * Room list reply: roomList holds the rooms, each a Room.
 */
package com.welsalio.app.api.pojo.video;

import java.util.List;

public class RoomListData {
    public List<Room> roomList;
}
