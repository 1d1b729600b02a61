// Stand-in for the Lelink casting SDK (com.hpplay.sdk.source): told of the devices a browse finds.
package com.hpplay.sdk.source.browse.api;

import java.util.List;

public interface IBrowseListener {
    int BROWSE_SUCCESS = 1;

    void onBrowse(int resultCode, List<LelinkServiceInfo> list);
}
