package com.welsalio.app.api.pojo.classification;

/**
 * A special topic (专题).
 */
public class ClassificationSpecial implements java.io.Serializable {
    public int topic_id;
    public String topic_name;
}
