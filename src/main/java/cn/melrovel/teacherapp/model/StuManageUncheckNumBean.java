package cn.melrovel.teacherapp.model;

import java.io.Serializable;

/**
 * Result of getStudentNumWithNoCheck (leaveattendance/getStudentNumWithNoCheck).
 * No caller reads a field of it yet; only its type is used.
 */
public class StuManageUncheckNumBean implements Serializable {
}
