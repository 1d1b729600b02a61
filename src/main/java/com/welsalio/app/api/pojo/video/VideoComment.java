package com.welsalio.app.api.pojo.video;

import java.util.List;

/**
 * A page of comments of a video: the total count and the comments, each with its replies.
 */
public class VideoComment {
    public int count;
    public List<VideCommentData> data;

    public static class VideCommentData {
        public int comment_id;
        public String comment_name;         // 评论人
        public String user_portrait;        // 头像
        public String comment_content;
        public long comment_time;           // 秒
        public int comment_up;              // 点赞数
        public int comment_down;            // 点踩数
        public int is_up;                   // 已点赞 1是
        public int is_down;                 // 已点踩 1是
        public int is_own;                  // 自己的评论 1是
        public int comment_reply;           // 回复数
        public List<VideCommentData> replys;
    }
}
