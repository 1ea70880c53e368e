package cn.melrovel.teacherapp.module.stumanage.atte.model.event;

/**
 *  Description
 *
 *  <p>
 *      教师处理考勤成功事件
 *  </p>
 */
public class StuManageAtteTeacherHandleAtteSuccEvent {
}
