/*
 * Serializable holder for one student's attendance history. It carries three day counts, in and
 * out time strings, and a list of per-record items, each with its own date, creation time and
 * integer type codes. The class only stores and returns values, with no checks or conversion.
 */
package cn.melrovel.teacherapp.module.stumanage.atte.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StuManageAtteHistoryPerStuBean implements Serializable
{

	/**
	 * Day counts are plain ints and default to 0 when not set.
	 */
	private int attendDay;
	private int comeDay;
	private int otherDay;
	private String intime;
	private String outtime;
	/**
	 * Starts as an empty list, so getDatas returns a non-null list until setDatas is given null.
	 */
	private List<ItemHistoryAtteBean> datas = new ArrayList<>();

	public int getAttendDay()
	{
		return attendDay;
	}

	public void setAttendDay(int attendDay)
	{
		this.attendDay = attendDay;
	}

	public int getComeDay()
	{
		return comeDay;
	}

	public void setComeDay(int comeDay)
	{
		this.comeDay = comeDay;
	}

	public int getOtherDay()
	{
		return otherDay;
	}

	public void setOtherDay(int otherDay)
	{
		this.otherDay = otherDay;
	}

	public List<ItemHistoryAtteBean> getDatas()
	{
		return datas;
	}

	public void setDatas(List<ItemHistoryAtteBean> datas)
	{
		this.datas = datas;
	}

	public String getIntime()
	{
		return intime;
	}

	public void setIntime(String intime)
	{
		this.intime = intime;
	}

	public String getOuttime()
	{
		return outtime;
	}

	public void setOuttime(String outtime)
	{
		this.outtime = outtime;
	}

	/**
	 * One history entry; the integer code fields default to 0 when absent.
	 */
	public static class ItemHistoryAtteBean implements Serializable
	{

		private int askptype;
		private String cqdate;
		private String createTime;
		private int fromType;
		private int hType;
		private int leavetype;
		private int noonType;

		public int getAskptype()
		{
			return askptype;
		}

		public void setAskptype(int askptype)
		{
			this.askptype = askptype;
		}

		public String getCqdate()
		{
			return cqdate;
		}

		public void setCqdate(String cqdate)
		{
			this.cqdate = cqdate;
		}

		public String getCreateTime()
		{
			return createTime;
		}

		public void setCreateTime(String createTime)
		{
			this.createTime = createTime;
		}

		public int getFromType()
		{
			return fromType;
		}

		public void setFromType(int fromType)
		{
			this.fromType = fromType;
		}

		public int gethType()
		{
			return hType;
		}

		public void sethType(int hType)
		{
			this.hType = hType;
		}

		public int getLeavetype()
		{
			return leavetype;
		}

		public void setLeavetype(int leavetype)
		{
			this.leavetype = leavetype;
		}

		public int getNoonType()
		{
			return noonType;
		}

		public void setNoonType(int noonType)
		{
			this.noonType = noonType;
		}
	}
}
