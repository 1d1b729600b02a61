package com.zaltelio.adtype.paster.api;

import java.util.List;

/**
 * 贴片广告素材: what one paster ad shows (title, images, video length, rating, price).
 */
public abstract class UMNPasterMaterial {
    protected String title;
    protected String adSource;
    protected String descriptionText;
    protected int videoDuration;
    protected String mainImageUrl;
    protected List<String> imageUrlList;
    protected String iconImageUrl;
    /**
     * "1" video, "2" image.
     */
    protected String adType;
    protected int starRating;
    protected int adsBidPrice;
    /**
     * 1 when clicking downloads an app.
     */
    protected int nativeInteractionType;
    /**
     * Set for app-download ads only.
     */
    protected DownloadAppinfo downloadAppinfo;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public void setIconImageUrl(String iconImageUrl) {
        this.iconImageUrl = iconImageUrl;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setStarRating(int starRating) {
        this.starRating = starRating;
    }

    public void setAdsBidPrice(int adsBidPrice) {
        this.adsBidPrice = adsBidPrice;
    }

    public void setNativeInteractionType(int nativeInteractionType) {
        this.nativeInteractionType = nativeInteractionType;
    }

    /**
     * 下载类广告的应用信息
     */
    public interface DownloadAppinfo {
        String getAppName();

        String getAppVersionName();

        long getAppSize();

        String getPermissionUrl();

        String getPrivacyAgreement();

        String getAppPublisher();

        String getFunctionUrl();
    }
}
