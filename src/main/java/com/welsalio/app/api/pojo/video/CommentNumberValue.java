package com.welsalio.app.api.pojo.video;

/**
 * A comment's like and dislike counts after a digg.
 */
public class CommentNumberValue {
    public int comment_up;
    public int comment_down;
}
