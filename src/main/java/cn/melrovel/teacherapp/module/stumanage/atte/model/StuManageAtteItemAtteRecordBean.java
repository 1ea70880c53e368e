/*
 * Parcelable record of one student's attendance or leave entry, passed between screens through a
 * Parcel. The Parcel constructor reads the fields in exactly the order writeToParcel writes them.
 * The leave-type and noon-type getters normalize unset values and store the result back. Static
 * helpers turn leave codes, noon codes and relation codes into resource strings through the
 * application context.
 */
package cn.melrovel.teacherapp.module.stumanage.atte.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import anet.channel.util.Utils;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.app.App;

public class StuManageAtteItemAtteRecordBean implements Parcelable
{

	private int askId;
	private int askLeaveType;
	private String className;
	private String classNo;
	private int fromType;
	private int id;
	private String intReason;
	private String leaveReason;
	private int leaveType;
	private int noonType;
	private String stuName;
	private String stuNo;
	private String stuPic;

	/**
	 * Boolean flag carried through the parcel as a single byte (1 or 0).
	 */
	private boolean expand;

	public StuManageAtteItemAtteRecordBean(){
	}

	/**
	 * Field order and types must match writeToParcel one for one. A field added in only one of the
	 * two, or out of position, shifts every later read.
	 */
	protected StuManageAtteItemAtteRecordBean(Parcel in)
	{
		askId = in.readInt();
		askLeaveType = in.readInt();
		className = in.readString();
		classNo = in.readString();
		fromType = in.readInt();
		id = in.readInt();
		intReason = in.readString();
		leaveReason = in.readString();
		leaveType = in.readInt();
		noonType = in.readInt();
		stuName = in.readString();
		stuNo = in.readString();
		stuPic = in.readString();
		// Any non-zero byte reads back as true.
		expand = in.readByte() != 0;
	}

	public int getAskId()
	{
		return askId;
	}

	public void setAskId(int askId)
	{
		this.askId = askId;
	}

	public int getAskLeaveType()
	{
		return askLeaveType;
	}

	public void setAskLeaveType(int askLeaveType)
	{
		this.askLeaveType = askLeaveType;
	}

	public String getClassName()
	{
		return className;
	}

	public void setClassName(String className)
	{
		this.className = className;
	}

	public String getClassNo()
	{
		return classNo;
	}

	public void setClassNo(String classNo)
	{
		this.classNo = classNo;
	}

	public int getFromType()
	{
		return fromType;
	}

	public void setFromType(int fromType)
	{
		this.fromType = fromType;
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public String getIntReason()
	{
		return intReason;
	}

	public void setIntReason(String intReason)
	{
		this.intReason = intReason;
	}

	public String getLeaveReason()
	{
		return leaveReason;
	}

	public void setLeaveReason(String leaveReason)
	{
		this.leaveReason = leaveReason;
	}

	public int getLeaveType()
	{
		//未设置时按“其他”处理
		if (leaveType == 0 )
		{
			// The default is written back into the field, so a later writeToParcel sends 4, not 0.
			leaveType = 4;
		}
		return leaveType;
	}

	public void setLeaveType(int leaveType)
	{
		this.leaveType = leaveType;
	}

	public int getNoonType()
	{
		//-1 按全天处理
		if (noonType == -1)
		{
			// Stored back as 0, which getNoonStr maps to the whole-day string because it is
			// neither 1 nor 2.
			noonType = 0;
		}
		return noonType;
	}

	public void setNoonType(int noonType)
	{
		this.noonType = noonType;
	}

	public String getStuName()
	{
		return stuName;
	}

	public void setStuName(String stuName)
	{
		this.stuName = stuName;
	}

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

	public boolean isExpand()
	{
		return expand;
	}

	public void setExpand(boolean expand)
	{
		this.expand = expand;
	}

	/**
	 * Maps codes 1–4 to their strings. Any other code, such as 0 or 5, falls through to the same
	 * string as 4.
	 */
	public static String getLeaveTypeStr(int leaveType)
	{
		if (leaveType == 2)
		{
			return App.getInstance().getApplicationContext().getResources().getString(R.string
					.atte_leave_type_sick);
		}
		else if (leaveType == 3)
		{
			return App.getInstance().getApplicationContext().getResources().getString(R.string
					.atte_leave_type_personal);
		}
		else if (leaveType == 4)
		{
			return App.getInstance().getApplicationContext().getResources().getString(R.string
					.atte_leave_type_other);
		}
		else if (leaveType == 1)
		{
			return App.getInstance().getApplicationContext().getResources().getString
					(R.string.atte_leave_type_normal);
		}
		return App.getInstance().getApplicationContext().getResources().getString(R.string
				.atte_leave_type_other);
	}

	/**
	 * 1 and 2 get their own strings; every other value, including 0 and -1, gives the whole-day
	 * string.
	 */
	public static String getNoonStr(int noonType)
	{
		if (noonType == 1)
		{
			return App.getInstance().getApplicationContext().getResources().getString(R.string
					.leave_noon_type_morning);
		}
		else if (noonType == 2)
		{
			return App.getInstance().getApplicationContext().getResources().getString(R.string
					.leave_noon_type_after);
		}
		else
		{
			return App.getInstance().getApplicationContext().getResources().getString(R.string
					.leave_noon_type_whole_day);
		}
	}

	/**
	 * A non-empty name wins. Otherwise a relation code from 1 to 11 selects array entry code-1
	 * (code 3 gives index 2), so the array needs at least 11 entries. Codes outside that range
	 * give the generic "other" string.
	 */
	public static String getApplicant(String applicantName, int relationtype)
	{
		if (!TextUtils.isEmpty(applicantName))
		{
			return applicantName;
		}
		else
		{
			if (relationtype >= 1 && relationtype <= 11)
			{
				String[] relationReasonArray = Utils.getAppContext().getResources().getStringArray(R
						.array.stu_relation_name_list);
				String applicantStr = relationReasonArray[relationtype -1];
				return applicantStr;
			}
			else
			{
				return App.getInstance().getApplicationContext().getResources().getString(R
						.string.other);
			}
		}
	}

	@Override
	public void writeToParcel(Parcel parcel, int i)
	{
		parcel.writeInt(askId);
		parcel.writeInt(askLeaveType);
		parcel.writeString(className);
		parcel.writeString(classNo);
		parcel.writeInt(fromType);
		parcel.writeInt(id);
		parcel.writeString(intReason);
		parcel.writeString(leaveReason);
		parcel.writeInt(leaveType);
		parcel.writeInt(noonType);
		parcel.writeString(stuName);
		parcel.writeString(stuNo);
		parcel.writeString(stuPic);
		// Written as one byte, matching the readByte in the Parcel constructor.
		parcel.writeByte(expand ? (byte)1 : 0);
	}

	@Override
	public int describeContents()
	{
		// 0 means the parcel contains no file descriptors.
		return 0;
	}

	/**
	 * Required by Parcelable so the framework can rebuild instances and arrays from a Parcel.
	 */
	public static final Creator<StuManageAtteItemAtteRecordBean> CREATOR = new Creator<StuManageAtteItemAtteRecordBean>()
	{
		@Override
		public StuManageAtteItemAtteRecordBean createFromParcel(Parcel parcel)
		{
			return new StuManageAtteItemAtteRecordBean(parcel);
		}

		@Override
		public StuManageAtteItemAtteRecordBean[] newArray(int size)
		{
			return new StuManageAtteItemAtteRecordBean[size];
		}
	};

}
