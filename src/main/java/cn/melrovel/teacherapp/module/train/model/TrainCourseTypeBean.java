/*
 * A serializable id/name pair for one course type, exposed through getters only.
 */
package cn.melrovel.teacherapp.module.train.model;

import java.io.Serializable;

/**
 * Result of getCourseTypeList (course/get_trainplan_course_type).
 */
public class TrainCourseTypeBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
