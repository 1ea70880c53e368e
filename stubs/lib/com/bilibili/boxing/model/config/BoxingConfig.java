// Stand-in for Boxing (com.bilibili.boxing), which no registry serves: what the picker offers (one image, crop).
package com.bilibili.boxing.model.config;

import java.io.Serializable;

public class BoxingConfig implements Serializable {

    public enum Mode { SINGLE_IMG } // the app picks one image

    private BoxingCropOption cropOption;

    public BoxingConfig(Mode mode) {
    }

    public BoxingConfig needCamera(int cameraRes) {
        return this; // the picking screen offers no camera
    }

    public BoxingConfig withCropOption(BoxingCropOption cropOption) {
        this.cropOption = cropOption;
        return this;
    }

    public BoxingConfig withMediaPlaceHolderRes(int res) {
        return this; // the picking screen lists paths, no thumbnails
    }

    public BoxingCropOption getCropOption() { return cropOption; }
}
