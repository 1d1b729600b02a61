/*
 * Plays one fixed video inside a fragment and ties playback to the fragment lifecycle. The
 * layout's player is found once. The URL is set on the first resume. Playback starts on resume,
 * pauses on pause and is released on destroy.
 */
package com.welsalio.app.view.activity.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hjmore.wallpaper.R;
import com.welsalio.videoplayer.player.VideoView;

public class TestFragment extends Fragment {

    private  VideoView videoView;
    private View root;

    private boolean first = true,play=false;

    public TestFragment() {
    }

    public TestFragment(VideoView videoView) {
        this.videoView = videoView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

         // The inflated view is kept in root, so a later onCreateView returns the same view
         // instead of inflating again. The player passed to the constructor is replaced by the
         // layout's player here.
         if(this.root==null){
             root = inflater.inflate(R.layout.test_fragment, container, false);
             videoView=root.findViewById(R.id.video_view);

         }

        return root;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

        if(videoView!=null){
            videoView.release();

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The play flag keeps the calls paired, so pause is only called after a start and start
        // only after a pause.
        if(play){
            play=false;
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(first){
            videoView.setUrl("http://203.0.113.10:6305/video1.mp4");
            first=false;
        }
        if(!play){
            play=true;
            videoView.start();
        }


    }
}
