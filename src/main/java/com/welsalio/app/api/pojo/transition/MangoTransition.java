/*
 * Local parser for one site that makes two requests, starting the second only after the first
 * succeeds. Failures of either request reach the same listener.
 */
package com.welsalio.app.api.pojo.transition;

import com.welsalio.app.api.interfaces.AnalysisNetWorkService;
import com.welsalio.app.api.pojo.video.MangoData;
import com.welsalio.app.api.pojo.video.PictureQualityProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Two steps: the play info lists the qualities, then the first stream domain + the selected
 * quality's path gives the play address.
 */
public class MangoTransition extends BaseTransition {
    public MangoTransition(AnalysisNetWorkService service) {
        super(service);
    }

    @Override
    public void transition(String rawUrl, String url, Map<String, String> header, TransitionListener listener) {
        request(service.reMangoVideoRequest(url, header), listener, body -> {
            // These checks run before any indexing, so stream.get and stream_domain.get(0) below
            // always have an element.
            if (body.data == null || body.data.stream == null || body.data.stream.isEmpty()
                    || body.data.stream_domain == null || body.data.stream_domain.isEmpty()) {
                listener.error("没有可播放的地址");
                return;
            }
            List<PictureQualityProperties> qualities = new ArrayList<>();
            for (MangoData.Stream s : body.data.stream) qualities.add(new PictureQualityProperties(s.name, s.def));
            // Clamps the selected index: with three streams and index 5, min(5, 2) picks the last
            // stream.
            MangoData.Stream selected = body.data.stream.get(Math.min(getPictureSelectIndex(), body.data.stream.size() - 1));
            // Only the selected stream's path is fetched, but success reports the full qualities
            // list built from the first reply.
            request(service.requestMangoPlayUrl(body.data.stream_domain.get(0) + selected.url), listener, datas -> {
                if (datas.info == null) listener.error("没有可播放的地址");
                else listener.success(datas.info, qualities);
            });
        });
    }
}
