package com.welsalio.app.api.pojo.index_data;

/**
 * A feedback type offered by the settings.
 */
public class FeedbackObj {
    public int type_id;
    public String type_name;
}
