package com.welsalio.app.view.fragment.search;

import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.view.fragment.ranking.RankingContentFragment;

/**
 * One page of the search screen's hot list: the videos of one type, loaded on the first resume,
 * as a ranking page shows them.
 */
public class SearchBottomFragment extends RankingContentFragment {
    public SearchBottomFragment() {
    }

    public SearchBottomFragment(IndexClassificationObj type) {
        super(type.type_id);
    }
}
