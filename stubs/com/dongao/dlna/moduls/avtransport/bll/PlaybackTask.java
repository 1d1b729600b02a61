// Stand-in for the dongao DLNA library (com.dongao.dlna): the task following a cast's progress; it only keeps its flags.
package com.dongao.dlna.moduls.avtransport.bll;

import android.widget.SeekBar;
import android.widget.TextView;

public class PlaybackTask {
    public volatile boolean active;
    public volatile boolean paused;
    public volatile boolean stopped;
    public volatile boolean playing;
    public final MediaControlBiz control;

    public PlaybackTask(MediaControlBiz control, SeekBar progress, TextView elapsed, TextView total) {
        this.control = control;
    }

    public void setPlaying(boolean value) {
        playing = value;
    }

    public void execute() {
        active = true;
        playing = true;
    }
}
