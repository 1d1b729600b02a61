package com.welsalio.app.api.pojo.video;

/**
 * Mango TV's reply to a stream domain + path: info is the play address.
 */
public class MangoDatas {
    public String info;
}
