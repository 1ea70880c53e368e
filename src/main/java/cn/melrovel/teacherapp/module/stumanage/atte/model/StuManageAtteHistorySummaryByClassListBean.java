/*
 * Serializable wrapper for a class's attendance summary. It holds one list of per-student rows
 * with in-campus and out-of-campus day counts, student and class identifiers, and a picture
 * string.
 */
package cn.melrovel.teacherapp.module.stumanage.atte.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class StuManageAtteHistorySummaryByClassListBean implements Serializable
{

	/**
	 * No initializer, so this stays null until setDatas is called.
	 */
	private List<ItemAtteSummayBean> datas;

	public List<ItemAtteSummayBean> getDatas()
	{
		return datas;
	}

	public void setDatas(List<ItemAtteSummayBean> datas)
	{
		this.datas = datas;
	}

	/**
	 * Per-student summary row. Only the class-name getter changes its stored value on the way out.
	 */
	public static class ItemAtteSummayBean implements Serializable
	{

		private int inCampusDays;
		private int outCampusDays;
		private String stuNo;
		private String stuName;
		private String className;
		private String classNo;
		private String stuPic;

		public String getStuNo()
		{
			return stuNo;
		}

		public void setStuNo(String stuNo)
		{
			this.stuNo = stuNo;
		}

		public String getStuPic()
		{
			return stuPic;
		}

		public void setStuPic(String stuPic)
		{
			this.stuPic = stuPic;
		}

		public String getStuName()
		{
			return stuName;
		}

		public void setStuName(String stuName)
		{
			this.stuName = stuName;
		}

		public String getClassNo()
		{
			return classNo;
		}

		public void setClassNo(String classNo)
		{
			this.classNo = classNo;
		}


		public int getInCampusDays()
		{
			return inCampusDays;
		}

		public void setInCampusDays(int inCampusDays)
		{
			this.inCampusDays = inCampusDays;
		}

		public int getOutCampusDays()
		{
			return outCampusDays;
		}

		public void setOutCampusDays(int outCampusDays)
		{
			this.outCampusDays = outCampusDays;
		}

		/**
		 * Returns "" for a null or empty name, so callers can display or concatenate it without a
		 * null check.
		 */
		public String getClassName()
		{
			if (TextUtils.isEmpty(className)){
				return "";
			}
			return className;
		}

		public void setClassName(String className)
		{
			this.className = className;
		}
	}
}
