package com.welsalio.app.api.pojo.index_data;

import java.util.List;

/**
 * One sub-category block of an index page with its videos.
 */
public class IndexSubData {
    public int type_id;
    public String type_name;
    public List<VideoData> data;
}
