package cn.melrovel.teacherapp.model;

import java.io.Serializable;

/**
 * Result of getStudentNumWithNoCheck (leaveattendance/getStudentNumWithNoCheck): how many
 * students of the teacher's classes wait to be checked (approved into the class). The assistant
 * tab shows it as the red point of the student information tile.
 */
public class StuManageUncheckNumBean implements Serializable {

    private int noCheckNum;

    public int getNoCheckNum() {
        return noCheckNum;
    }
}
