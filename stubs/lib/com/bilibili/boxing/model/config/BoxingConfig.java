// Stand-in for Boxing (com.bilibili.boxing), which no registry serves: what the picker offers (mode, camera, crop, placeholder).
package com.bilibili.boxing.model.config;

import java.io.Serializable;

public class BoxingConfig implements Serializable {

    public enum Mode { SINGLE_IMG, MULTI_IMG, VIDEO }

    private final Mode mode;
    private int cameraRes;
    private boolean needCamera;
    private BoxingCropOption cropOption;
    private int mediaPlaceHolderRes;
    private int maxCount = 9;

    public BoxingConfig(Mode mode) {
        this.mode = mode;
    }

    public BoxingConfig needCamera(int cameraRes) {
        this.cameraRes = cameraRes;
        this.needCamera = true;
        return this;
    }

    public BoxingConfig withCropOption(BoxingCropOption cropOption) {
        this.cropOption = cropOption;
        return this;
    }

    public BoxingConfig withMediaPlaceHolderRes(int res) {
        this.mediaPlaceHolderRes = res;
        return this;
    }

    public BoxingConfig withMaxCount(int count) {
        this.maxCount = count;
        return this;
    }

    public Mode getMode() { return mode; }
    public boolean isNeedCamera() { return needCamera; }
    public int getCameraRes() { return cameraRes; }
    public BoxingCropOption getCropOption() { return cropOption; }
    public int getMediaPlaceHolderRes() { return mediaPlaceHolderRes; }
    public boolean isSingleImageMode() { return mode == Mode.SINGLE_IMG; }
    public int getMaxCount() { return mode == Mode.SINGLE_IMG ? 1 : maxCount; }
}
