/*
 * Local parser for one site. It requests the play info with the caller's headers and pairs each fi
 * entry's label with its address. BaseTransition.select then reports the selected address.
 */
package com.welsalio.app.api.pojo.transition;

import com.welsalio.app.api.interfaces.AnalysisNetWorkService;
import com.welsalio.app.api.pojo.video.PictureQualityProperties;
import com.welsalio.app.api.pojo.video.TencentVideo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TencentTransition extends BaseTransition {
    public TencentTransition(AnalysisNetWorkService service) {
        super(service);
    }

    @Override
    public void transition(String rawUrl, String url, Map<String, String> header, TransitionListener listener) {
        request(service.reTencentVideoRequest(url, header), listener, body -> {
            List<PictureQualityProperties> qualities = new ArrayList<>();
            List<String> urls = new ArrayList<>();
            // A missing fl or fi leaves both lists empty, which select turns into an error. Each
            // entry keeps the same index in both lists.
            if (body.fl != null && body.fl.fi != null) {
                for (TencentVideo.Fi fi : body.fl.fi) {
                    qualities.add(new PictureQualityProperties(fi.cname, fi.name));
                    urls.add(fi.url);
                }
            }
            select(qualities, urls, listener);
        });
    }
}
