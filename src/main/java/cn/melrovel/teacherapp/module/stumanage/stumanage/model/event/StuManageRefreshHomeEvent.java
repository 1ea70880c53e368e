package cn.melrovel.teacherapp.module.stumanage.stumanage.model.event;

/**
 * @Description 刷新首页数据
 */
public class StuManageRefreshHomeEvent {
}
