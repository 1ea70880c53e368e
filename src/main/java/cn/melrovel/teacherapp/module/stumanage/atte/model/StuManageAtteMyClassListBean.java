/*
 * Serializable holder for the teacher's class attendance list. It holds three class-wide totals
 * kept as strings exactly as received, plus a list of per-class entries.
 */
package cn.melrovel.teacherapp.module.stumanage.atte.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StuManageAtteMyClassListBean implements Serializable
{

	/**
	 * Rate and head-count totals are kept as strings, not numbers, so callers must parse them
	 * before doing any arithmetic.
	 */
	private String classTotalAttaRate;
	private String classTotalRealArrivePeo;
	private String classTotalShouldArrivePeo;
	/**
	 * Starts as an empty list, so it is non-null unless setDatas is given null.
	 */
	private List<StuManageAtteClassNameBean> datas = new ArrayList<>();

	public List<StuManageAtteClassNameBean> getDatas()
	{
		return datas;
	}

	public void setDatas(List<StuManageAtteClassNameBean> datas)
	{
		this.datas = datas;
	}

	public String getClassTotalAttaRate()
	{
		return classTotalAttaRate;
	}

	public void setClassTotalAttaRate(String classTotalAttaRate)
	{
		this.classTotalAttaRate = classTotalAttaRate;
	}

	public String getClassTotalRealArrivePeo()
	{
		return classTotalRealArrivePeo;
	}

	public void setClassTotalRealArrivePeo(String classTotalRealArrivePeo)
	{
		this.classTotalRealArrivePeo = classTotalRealArrivePeo;
	}

	public String getClassTotalShouldArrivePeo()
	{
		return classTotalShouldArrivePeo;
	}

	public void setClassTotalShouldArrivePeo(String classTotalShouldArrivePeo)
	{
		this.classTotalShouldArrivePeo = classTotalShouldArrivePeo;
	}
}
