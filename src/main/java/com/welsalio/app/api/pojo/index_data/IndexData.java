package com.welsalio.app.api.pojo.index_data;

import java.util.List;

/**
 * A category's index page: the carousel videos (tj) and the sub-category blocks.
 */
public class IndexData {
    public List<VideoData> tj;              // 推荐轮播
    public List<IndexSubData> sub_data;     // 子分类
}
