package com.common.module.crop;

import android.net.Uri;

import com.bilibili.boxing.model.config.BoxingCropOption;

/**
 * Boxing's crop options plus a circular dimmed mask over the crop area (used for avatars).
 */
public class MyCropOption extends BoxingCropOption {

    private boolean mCircleDimmedLayer;

    public MyCropOption(Uri destination) {
        super(destination);
    }

    public MyCropOption setCircleDimmedLayer(boolean circleDimmedLayer) {
        mCircleDimmedLayer = circleDimmedLayer;
        return this;
    }

    public boolean isCircleDimmedLayer() {
        return mCircleDimmedLayer;
    }
}
