/*
 * Callback for a location lookup: a Location on success, else a message.
 */
package com.welsalio.app.api.interfaces;

import com.welsalio.app.api.pojo.location.Location;

public interface LocationListener {
    void success(Location location);

    void error(String msg);
}
