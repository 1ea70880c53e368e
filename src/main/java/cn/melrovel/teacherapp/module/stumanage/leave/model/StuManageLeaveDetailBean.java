/*
 * Carries one student's leave request between screens, either as a Parcel or through Java
 * serialization, and turns its stored codes into display text taken from app resources. Dates are
 * joined with a noon label, leave type codes become a type label, reason codes become one or more
 * reason labels, and a name or relation code becomes an applicant label. The Parcel constructor
 * and writeToParcel must read and write the same sixteen fields in the same order. Reading the
 * leave type rewrites a stored 0 as 4, so any later parcel or serialized copy carries 4.
 */
package cn.melrovel.teacherapp.module.stumanage.leave.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import anet.channel.util.Utils;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.app.App;
import cn.melrovel.teacherapp.module.stumanage.constant.Param;

import java.io.Serializable;

public class StuManageLeaveDetailBean implements Parcelable, Serializable {
    private String createTime;
    private String endDate;
    /**
     * Noon codes from Param.NoonType; 1 and 2 pick the morning and afternoon labels, and any other
     * value picks the whole-day label.
     */
    private int endNoonType;
    private String leaveHours;
    /**
     * Leave kind code from Param.LeaveType; if it is left at 0, getLeaveType reads it back as 4.
     */
    private int leaveType;
    private String startDate;
    private int startNoonType;
    private String stuName;
    private String stuNo;
    private String stuPic;
    private String applicant;
    private String leaveReason;


    private String className;
    /**
     * Reason code text, possibly comma-separated, that the detail screen passes to
     * getLeaveReasonStr.
     */
    private String intReason;
    private String truename;
    /**
     * Relation code for the applicant; values 1 to 11 index the relation name list when no name is
     * given.
     */
    private int ptype;

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later field.
     */
    protected StuManageLeaveDetailBean(Parcel in) {
        createTime = in.readString();
        endDate = in.readString();
        endNoonType = in.readInt();
        leaveHours = in.readString();
        leaveType = in.readInt();
        startDate = in.readString();
        startNoonType = in.readInt();
        stuName = in.readString();
        stuNo = in.readString();
        stuPic = in.readString();
        applicant = in.readString();
        leaveReason = in.readString();
        className = in.readString();
        intReason = in.readString();
        truename = in.readString();
        ptype = in.readInt();
    }

    /**
     * Resolves a reason code for the given leave type. The value "1" returns the other label
     * whatever the type. Type 2 may hold several comma-joined ids and type 3 holds one id. Any
     * other type or unknown id gives an empty string.
     */
    public String getLeaveReasonStr(int type, String reasonType){
        if ("1".equals(reasonType)){
            return App.getInstance().getApplicationContext().getResources().getString(R.string.other);
        }
        if (type == 2) {
            if (TextUtils.isEmpty(reasonType)) {
                return "";
            }
            String[] arrId;
            if (!reasonType.contains(",")) {
                arrId = new String[]{reasonType};
            }
            // split also yields a one-element array when there is no comma: "3" gives ["3"], and "
            // 3,5 " is trimmed and gives ["3","5"].
            arrId = reasonType.trim().split(",");
            // The id list and the label list are matched by index, so both arrays must keep the
            // same length and order.
            String[] arrReasonId = App.getInstance().getApplicationContext().getResources()
                    .getStringArray(R.array.sick_leave_reason_id_list);
            String[] arrReasonStr = App.getInstance().getApplicationContext().getResources()
                    .getStringArray(R.array.sick_leave_reason_list);
            StringBuilder sb = new StringBuilder();
            // Each requested id appends its label, followed by a comma unless that id is the last
            // one; ids missing from the list add nothing. Example: "3,5" with both ids listed
            // gives the label for 3, a comma, then the label for 5.
            for (int i = 0; i < arrId.length; i++) {
                for (int j = 0; j < arrReasonId.length; j++) {
                    if (arrId[i].equals(arrReasonId[j])) {
                        sb.append(arrReasonStr[j]);
                        if (i != arrId.length-1){
                            sb.append(",");
                        }
                    }
                }
            }
            return sb.toString();
        }else if (type == 3){
            // Type 3 accepts only these four single codes, each mapped to its own label.
            if ("2".equals(reasonType)){
                return App.getInstance().getApplicationContext().getResources().getString(R.string.atte_rest);
            }else if ("4".equals(reasonType)){
                return App.getInstance().getApplicationContext().getResources().getString(R.string.atte_tutorial_class);
            }else if ("8".equals(reasonType)){
                return App.getInstance().getApplicationContext().getResources().getString(R.string.atte_vacation);
            }else if ("16".equals(reasonType)){
                return App.getInstance().getApplicationContext().getResources().getString(R.string.atte_travel);
            }
        }
        return "";
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getEndNoonType() {
        return endNoonType;
    }

    public void setEndNoonType(int endNoonType) {
        this.endNoonType = endNoonType;
    }

    public String getLeaveHours() {
        return leaveHours;
    }

    public void setLeaveHours(String leaveHours) {
        this.leaveHours = leaveHours;
    }

    public int getLeaveType() {
        if (leaveType==0){//leaveType为0时按其他类型(4)处理
            // The field itself is changed, so later Parcel writes and serialization also carry 4.
            leaveType=4;
        }
        return leaveType;
    }

    public void setLeaveType(int leaveType) {
        this.leaveType = leaveType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getStartNoonType() {
        return startNoonType;
    }

    public void setStartNoonType(int startNoonType) {
        this.startNoonType = startNoonType;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getStuNo() {
        return stuNo;
    }

    public void setStuNo(String stuNo) {
        this.stuNo = stuNo;
    }

    public String getStuPic() {
        return stuPic;
    }

    public void setStuPic(String stuPic) {
        this.stuPic = stuPic;
    }

    public String getLeaveReason() {
        return leaveReason;
    }

    public void setLeaveReason(String leaveReason) {
        this.leaveReason = leaveReason;
    }

    /**
     * Joins the date and the noon label with a space; an empty or null start date returns ""
     * without looking at the noon type.
     */
    public String getStartDateStr() {
        if (!TextUtils.isEmpty(startDate)) {
            return getStartDate() + " " + getNoonStr(getStartNoonType());
        }
        return "";
    }

    public String getEndDateStr() {
        if (!TextUtils.isEmpty(endDate)) {
            return getEndDate() + " " + getNoonStr(getEndNoonType());
        }
        return "";
    }

    public String getIntReason() {
        return intReason;
    }

    public void setIntReason(String intReason) {
        this.intReason = intReason;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public int getPtype() {
        return ptype;
    }

    public void setPtype(int ptype) {
        this.ptype = ptype;
    }

    /**
     * Maps Param.LeaveType codes to labels; 0 and any unlisted code fall back to the same label as
     * LEAVE_TYPE_OTHER.
     */
    public static String getLeaveTypeStr(int leaveType) {
        if (leaveType == Param.LeaveType.LEAVE_TYPE_SICK) {
            return App.getInstance().getApplicationContext().getResources().getString(R.string.atte_leave_type_sick);
        } else if (leaveType == Param.LeaveType.LEAVE_TYPE_PERSONAL) {
            return App.getInstance().getApplicationContext().getResources().getString(R.string.atte_leave_type_personal);
        } else if (leaveType == Param.LeaveType.LEAVE_TYPE_OTHER) {
            return App.getInstance().getApplicationContext().getResources().getString(R.string.atte_leave_type_other);
        } else if (leaveType == Param.LeaveType.LEAVE_TYPE_NORMAL) {
            return App.getInstance().getApplicationContext().getResources().getString(R.string.atte_leave_type_normal);
        } else {
            return App.getInstance().getApplicationContext().getResources().getString(R.string.atte_leave_type_other);
        }
    }

    /**
     * Only the morning and afternoon codes get their own labels; NOON_TYPE_ALL_DAY and any unknown
     * value show the whole-day label.
     */
    public static String getNoonStr(int type) {
        if (type == Param.NoonType.NOON_TYPE_MORNING) {
            return App.getInstance().getApplicationContext().getResources().getString(R.string.leave_noon_type_morning);
        } else if (type == Param.NoonType.NOON_TYPE_AFTER) {
            return App.getInstance().getApplicationContext().getResources().getString(R.string.leave_noon_type_after);
        } else {
            return App.getInstance().getApplicationContext().getResources().getString(R.string.leave_noon_type_whole_day);

        }
    }

    /**
     * Picks the applicant label. A non-empty name wins; otherwise ptype 1 to 11 selects entry
     * ptype-1 of the relation list (ptype 1 gives index 0); otherwise the other label is used. The
     * relation array must hold at least 11 entries. The applicant field is not read here.
     */
    public static String getApplicant(String name, int ptype) {
        String applicant = "";
        if (!TextUtils.isEmpty(name)) {
            applicant = name;
            return applicant;
        } else if (ptype >= 1 && ptype <= 11) {
            String[] arrayJob = Utils.getAppContext().getResources().getStringArray(R.array.stu_relation_name_list);
            return arrayJob[ptype - 1];
        } else {
            return App.getInstance().getApplicationContext().getResources().getString(R.string.other);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createTime);
        dest.writeString(endDate);
        dest.writeInt(endNoonType);
        dest.writeString(leaveHours);
        dest.writeInt(leaveType);
        dest.writeString(startDate);
        dest.writeInt(startNoonType);
        dest.writeString(stuName);
        dest.writeString(stuNo);
        dest.writeString(stuPic);
        dest.writeString(applicant);
        dest.writeString(leaveReason);
        dest.writeString(className);
        dest.writeString(intReason);
        dest.writeString(truename);
        dest.writeInt(ptype);
    }

    /**
     * Parcelable needs this to rebuild beans, such as the one StuManageLeaveDetailActivity reads
     * from its intent extras.
     */
    public static final Creator<StuManageLeaveDetailBean> CREATOR = new Creator<StuManageLeaveDetailBean>() {
        @Override
        public StuManageLeaveDetailBean createFromParcel(Parcel in) {
            return new StuManageLeaveDetailBean(in);
        }

        @Override
        public StuManageLeaveDetailBean[] newArray(int size) {
            return new StuManageLeaveDetailBean[size];
        }
    };

    /**
     * Leaves strings null and ints 0, so a fresh bean shows no dates, reports leave type 4, and
     * resolves the applicant to the other label unless truename is set.
     */
    public StuManageLeaveDetailBean() {

    }
}
