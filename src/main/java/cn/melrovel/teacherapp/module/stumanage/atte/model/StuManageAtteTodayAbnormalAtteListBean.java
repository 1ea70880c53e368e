/*
 * Serializable wrapper for today's abnormal attendance records. The list stays null until setDatas
 * is called.
 */
package cn.melrovel.teacherapp.module.stumanage.atte.model;

import java.io.Serializable;
import java.util.List;

public class StuManageAtteTodayAbnormalAtteListBean implements Serializable
{

	private List<StuManageAtteItemAtteRecordBean> datas;

	public List<StuManageAtteItemAtteRecordBean> getDatas()
	{
		return datas;
	}

	public void setDatas(List<StuManageAtteItemAtteRecordBean> datas)
	{
		this.datas = datas;
	}

}
