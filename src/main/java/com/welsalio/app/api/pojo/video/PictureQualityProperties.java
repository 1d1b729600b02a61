package com.welsalio.app.api.pojo.video;

/**
 * One picture quality a local parser offers: its label and its defn value.
 */
public class PictureQualityProperties {
    private final String pictureName;
    private final String defn;

    public PictureQualityProperties(String pictureName, String defn) {
        this.pictureName = pictureName;
        this.defn = defn;
    }

    public String getPictureName() {
        return pictureName;
    }

    public String getDefn() {
        return defn;
    }
}
