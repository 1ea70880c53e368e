/*
 * Holds a parent name, an int expandType and a list of picture URLs. It tags itself as a content
 * row through its item type, and it can be serialized whole because the List it holds must also be
 * serializable.
 */
package cn.melrovel.teacherapp.model;

import java.io.Serializable;
import java.util.List;

public class ParentLikeItemContentBean implements Serializable, IParentLikeType, IFilterRecordItem {
    private String parentName;
    private int expandType;
    private List<String> picUrls;

    public List<String> getPicUrls() {
        return picUrls;
    }

    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public int getExpandType() {
        return expandType;
    }

    public void setExpandType(int expandType) {
        this.expandType = expandType;
    }

    @Override
    public int getItemType() {
        // Resolves to IParentLikeType.ITEM_TYPE_CONTENT, value 3. IFilterRecordType is not
        // implemented here, so its CONTENT code of 2 plays no part.
        return ITEM_TYPE_CONTENT;
    }
}
