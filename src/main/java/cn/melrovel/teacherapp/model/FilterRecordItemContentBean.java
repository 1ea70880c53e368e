/*
 * One record row in a list that mixes record rows with time header rows. getItemType returns the
 * content constant from the implemented interfaces, so the adapter can tell the two row kinds
 * apart without a type field. The fields match FilterRecordListBean.ItemRecordBean except that the
 * time is createTime, which suggests these rows are filled by copying from those result items.
 * userId and username have setters but no getters here.
 */
package cn.melrovel.teacherapp.model;

import java.io.Serializable;

public class FilterRecordItemContentBean implements Serializable, IFilterRecordType, IFilterRecordItem {
    private String classId;
    private String className;
    /**
     * A plain string, stored unparsed. Grouping rows under time headers has to happen outside this
     * bean.
     */
    private String createTime;
    private int dicDomainId;
    private String dicDomainName;
    private String record;
    /**
     * An int kept exactly as it is set. This bean gives it no meaning.
     */
    private int status;
    private String stuId;
    private String stuName;
    private int stuNormId;
    private String userId;
    private String username;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDicDomainId() {
        return dicDomainId;
    }

    public void setDicDomainId(int dicDomainId) {
        this.dicDomainId = dicDomainId;
    }

    public String getDicDomainName() {
        return dicDomainName;
    }

    public void setDicDomainName(String dicDomainName) {
        this.dicDomainName = dicDomainName;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStuId() {
        return stuId;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public int getStuNormId() {
        return stuNormId;
    }

    public void setStuNormId(int stuNormId) {
        this.stuNormId = stuNormId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * The row type is fixed per class rather than stored. The constant is declared in the
     * implemented interfaces, so every instance reports the same value.
     */
    @Override
    public int getItemType() {
        // A record row: view type 2 in FilterRecordListAdapter.
        return ITEM_TYPE_CONTENT;
    }
}
