package com.welsalio.player.other.line;

import android.content.Context;

import com.welsalio.app.api.pojo.video.PlaySources;
import com.welsalio.app.api.pojo.video.SetNumber;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a video's play sources (lines). init fills every source's maxPlaySourceSetNumber: its own
 * episodes followed by the later episodes of the source with the most. The first source is the
 * current one.
 */
public class LineParser {

    private List<PlaySources> playSourceList;
    private PlaySources currentPlaySource;

    public void init(Context context, List<PlaySources> sources) {
        playSourceList = sources;
        PlaySources max = sources.get(0);
        for (PlaySources source : sources) {
            if (source.data.size() > max.data.size()) {
                max = source;
            }
        }
        for (PlaySources source : sources) {
            List<SetNumber> numbers = new ArrayList<>(source.data);
            numbers.addAll(max.data.subList(source.data.size(), max.data.size()));
            source.maxPlaySourceSetNumber = numbers;
        }
        currentPlaySource = sources.get(0);
    }

    public PlaySources getCurrentPlaySource() {
        return currentPlaySource;
    }

    public List<PlaySources> getPlaySourceList() {
        return playSourceList;
    }
}
