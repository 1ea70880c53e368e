/*
 * Carries a tag and an int face id, both public fields.
 */
package cn.melrovel.teacherapp.event.model;

public class PhotoICloudEvent {

    public int tag;

    public int faceId;

    public PhotoICloudEvent(int tag, int faceId) {
        this.tag = tag;
        this.faceId = faceId;
    }
}
