/*
 * Holds one int flag from the like check; unlike most beans here, it has a setter, so code can
 * change it after reading.
 */
package cn.melrovel.teacherapp.module.teach.model;

import java.io.Serializable;

/**
 * Result of judgeIsLiked (kaquestion/judeIsLiked).
 */
public class TeachJudgeIsLikedBean implements Serializable {
    private int isExist;

    public int getIsExist() {
        return isExist;
    }

    public void setIsExist(int isExist) {
        this.isExist = isExist;
    }
}
