/*
 * Local parser for one site. It requests the play info with the caller's headers, collects every
 * listed quality with its m3u8 address, then lets BaseTransition.select report the selected one.
 */
package com.welsalio.app.api.pojo.transition;

import com.welsalio.app.api.interfaces.AnalysisNetWorkService;
import com.welsalio.app.api.pojo.video.IQIYIVideo;
import com.welsalio.app.api.pojo.video.PictureQualityProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IQIYITransition extends BaseTransition {
    public IQIYITransition(AnalysisNetWorkService service) {
        super(service);
    }

    @Override
    public void transition(String rawUrl, String url, Map<String, String> header, TransitionListener listener) {
        request(service.reIQIYVRequest(url, header), listener, body -> {
            List<PictureQualityProperties> qualities = new ArrayList<>();
            List<String> urls = new ArrayList<>();
            // A missing data, program or video list leaves both lists empty, and select then
            // reports an error instead of success.
            if (body.data != null && body.data.program != null && body.data.program.video != null) {
                for (IQIYIVideo.Video v : body.data.program.video) {
                    qualities.add(new PictureQualityProperties(v.scrsz, v.bid));
                    urls.add(v.m3u8);
                }
            }
            select(qualities, urls, listener);
        });
    }
}
