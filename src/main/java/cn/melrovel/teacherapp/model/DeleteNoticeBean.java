/*
 * Declares no fields or methods, so an instance carries no data.
 */
package cn.melrovel.teacherapp.model;

public class DeleteNoticeBean {
}
