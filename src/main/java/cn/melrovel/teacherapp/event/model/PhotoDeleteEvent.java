/*
 * Carries a tag, a picture id, a path and a delete flag.
 */
package cn.melrovel.teacherapp.event.model;

public class PhotoDeleteEvent{

    public int tag;

    public boolean isDelete;

    public int picId;

    public String picPath;

    /**
     * Arguments come as picId, picPath, isDelete, an order unlike the field declarations.
     */
    public PhotoDeleteEvent(int tag, int picId, String picPath,boolean isDelete) {
        this.tag = tag;
        this.picId = picId;
        this.isDelete = isDelete;
        this.picPath = picPath;
    }
}
