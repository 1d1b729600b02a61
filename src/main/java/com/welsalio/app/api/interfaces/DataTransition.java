package com.welsalio.app.api.interfaces;

import com.welsalio.app.api.pojo.video.PictureQualityProperties;

import java.util.List;
import java.util.Map;

/**
 * Turns a parse line's address that still needs a local parse (type "HTTP") into a play address.
 */
public interface DataTransition {
    void transition(String rawUrl, String url, Map<String, String> header, TransitionListener listener);

    interface TransitionListener {
        /** playUrl is the address of the selected quality; the list holds every quality offered. */
        void success(String playUrl, List<PictureQualityProperties> pictureQualityPropertiesList);

        void error(String errorMsg);
    }
}
