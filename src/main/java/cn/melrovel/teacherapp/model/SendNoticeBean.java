package cn.melrovel.teacherapp.model;

/**
 * 发送通知
 */
public class SendNoticeBean {

}
