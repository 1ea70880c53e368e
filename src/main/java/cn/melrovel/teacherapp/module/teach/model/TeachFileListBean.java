/*
 * One page of file entries with a count; total is a separate field, so it need not equal
 * datas.size().
 */
package cn.melrovel.teacherapp.module.teach.model;

import java.io.Serializable;
import java.util.List;

/**
 * Result of getFileList (kafile/v1.0/list).
 */
public class TeachFileListBean implements Serializable {
    private List<TeachFileInfoBean> datas;
    private int total;

    public List<TeachFileInfoBean> getDatas() {
        return datas;
    }

    public int getTotal() {
        return total;
    }
}
