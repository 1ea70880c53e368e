/*
 * Carries a student's portrait reference, name, class name and sex code alongside a tag; the
 * constructor copies its five arguments into public fields in the same order.
 */
package cn.melrovel.teacherapp.event.model;

/**
 * 描述：评价历史界面信息
 */
public class EvaluationDetailEvent {

    public int tag;

    public String headPortrait;

    public String stuName;

    public String className;

    public int sex;

    public EvaluationDetailEvent(int tag, String headPortrait, String stuName, String className, int sex) {
        this.tag = tag;
        this.headPortrait = headPortrait;
        this.stuName = stuName;
        this.className = className;
        this.sex = sex;
    }
}
