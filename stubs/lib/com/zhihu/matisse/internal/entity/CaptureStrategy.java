// Stand-in for Matisse's CaptureStrategy (com.zhihu.matisse), which no registry serves: where a photo taken from
// the picker is stored (public or app storage, and the FileProvider authority); the stand-in's picker takes no photos.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
