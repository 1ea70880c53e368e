/*
 * A serializable record for one entry in a file listing. It holds creation time, format code, id,
 * name, size, URL, folder name, parent id and a child flag. Every field is read through a getter
 * and nothing here assigns one, so the values come from whatever fills the bean.
 */
package cn.melrovel.teacherapp.module.teach.model;

import java.io.Serializable;

public class TeachFileInfoBean implements Serializable {
    private int containChild;
    private String createTime;
    /**
     * An int format code, the same kind TeachOfficeFileDisplayActivity.start takes as fileFormat;
     * fileSize, by contrast, is kept as text.
     */
    private int fileFormat;
    private String fileId;
    private String fileName;
    private String fileSize;
    private String fileUrl;
    private String folderName;
    private String parentId;

    public int getContainChild() {
        return containChild;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getFileFormat() {
        return fileFormat;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getParentId() {
        return parentId;
    }
}
