/*
 * Plain holder that pairs a list position with its SetNumber. The fields are public and can be set
 * directly, and toString prints both.
 */
package com.welsalio.app.view.obj;

import com.welsalio.app.api.pojo.video.SetNumber;

public class VideoCollectionButtonTag {

    public int position;

    public SetNumber setNumber;

    public VideoCollectionButtonTag(){

    }

    /**
     * Stores both values as given, without checks.
     */
    public VideoCollectionButtonTag(int position, SetNumber setNumber) {
        this.position = position;
        this.setNumber = setNumber;
    }

    @Override
    public String toString() {
        return "VideoCollectionButtonTag{" +
                "position=" + position +
                ", setNumber=" + setNumber +
                '}';
    }
}
