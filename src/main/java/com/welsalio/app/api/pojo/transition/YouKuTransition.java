/*
 * Local parser for one site. It requests the play info with the caller's headers and lists each
 * stream with its m3u8 address. BaseTransition.select then reports the selected address.
 */
package com.welsalio.app.api.pojo.transition;

import com.welsalio.app.api.interfaces.AnalysisNetWorkService;
import com.welsalio.app.api.pojo.video.PictureQualityProperties;
import com.welsalio.app.api.pojo.video.YoukuVideo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class YouKuTransition extends BaseTransition {
    public YouKuTransition(AnalysisNetWorkService service) {
        super(service);
    }

    @Override
    public void transition(String rawUrl, String url, Map<String, String> header, TransitionListener listener) {
        request(service.reRequest(url, header), listener, body -> {
            List<PictureQualityProperties> qualities = new ArrayList<>();
            List<String> urls = new ArrayList<>();
            // Null data or a null stream list gives empty lists, so select reports an error.
            if (body.data != null && body.data.stream != null) {
                for (YoukuVideo.Stream s : body.data.stream) {
                    // stream_type fills both arguments of the quality, and index i of qualities
                    // always matches index i of urls.
                    qualities.add(new PictureQualityProperties(s.stream_type, s.stream_type));
                    urls.add(s.m3u8_url);
                }
            }
            select(qualities, urls, listener);
        });
    }
}
