package com.common.module.crop;

import android.net.Uri;

import com.bilibili.boxing.model.config.BoxingCropOption;

/**
 * Boxing's crop options plus a circular dimmed mask over the crop area (used for avatars). The
 * crop screen here draws no mask, so the option is taken and not kept.
 */
public class MyCropOption extends BoxingCropOption {

    public MyCropOption(Uri destination) {
        super(destination);
    }

    public MyCropOption setCircleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }
}
