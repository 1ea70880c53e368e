/*
 * Binds one student's attendance record for a day to a row whose tags depend on three bean fields:
 * askId picks which branch handles the record, fromType says whether a teacher has acted on it,
 * and leaveType picks the tag text and background. bindData sets visibility, strike-through and
 * backgrounds for every branch and hands the coloured tags to setAbnormalAtte. Tapping the row
 * opens or closes the leave-type panel. Tapping one of the four leave-type options rewrites the
 * bean as a teacher-set record, reports it through OnItemLeaveTypeClickListener and rebinds the
 * row. The expanded state and the chosen type live on the bean, so they survive rebinding and
 * recycling.
 */
package cn.melrovel.teacherapp.module.stumanage.atte.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.StuManageAtteRecycleItemStuAttendanceActionableBinding;
import cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteItemAtteRecordBean;

import com.common.module.recyclerview.BaseDataBindingAdapter;
import com.common.module.utils.ToastUtil;

public class StuManageAtteRecordListPerDayByClassAdapter extends BaseDataBindingAdapter<StuManageAtteItemAtteRecordBean, StuManageAtteRecycleItemStuAttendanceActionableBinding> {
    /**
     * Optional; while null, avatar taps do nothing.
     */
    private  OnItemHeaderClickListener itemHeaderClickListener;
    /**
     * Optional; while null, leave-type choices still update the bean and redraw the row, and only
     * the callback is skipped.
     */
    private OnItemLeaveTypeClickListener itemLeaveTypeClickListener;
    /**
     * Source of the strings, colors and drawables used in every bind and in the click handlers.
     */
    private Context context;

    public StuManageAtteRecordListPerDayByClassAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.stu_manage_atte_recycle_item_stu_attendance_actionable;
    }

    @Override
    protected void bindData(StuManageAtteRecycleItemStuAttendanceActionableBinding binding, final StuManageAtteItemAtteRecordBean bean, final int position) {
        binding.setBean(bean);
        // Runs the layout's bean expressions now, before the manual view changes below, instead of
        // at a later frame.
        binding.executePendingBindings();
        binding.tvNickname.setText(bean.getStuName());
        // Recycled rows keep the previous bean's panel visibility and arrow, so both are reset
        // from this bean on every bind.
        if (bean.isExpand()) {
            binding.llLeaveType.setVisibility(View.VISIBLE);
            binding.ivArrow.setImageResource(R.drawable.ic_arrow_up);
        } else {
            binding.llLeaveType.setVisibility(View.GONE);
            binding.ivArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (bean.getAskId() == -1) {//通过未请假的普通的出勤
            binding.tvNormal.setVisibility(View.VISIBLE);
            binding.tvApplicant.setVisibility(View.GONE);
            binding.tvTeacher.setVisibility(View.GONE);

            // Leave and half-day tags are hidden here, so only tvNormal describes the record.
            binding.tvLeaveType.setVisibility(View.GONE);
            binding.tvNoonType.setVisibility(View.GONE);

            // Any value other than 1 falls to the else branch; for example leaveType 3 shows the
            // atte_leave_type_other text on bg_f8a84e.
            if (bean.getLeaveType() == 1) {
                binding.tvNormal.setText(context.getResources().getString(R.string.atte_leave_type_normal));
                binding.tvNormal.setBackground(context.getResources().getDrawable(R.drawable.bg_3ad089_corner100));
            } else {
                binding.tvNormal.setText(context.getResources().getString(R.string.atte_leave_type_other));
                binding.tvNormal.setBackground(context.getResources().getDrawable(R.drawable.bg_f8a84e_corner100));
            }

        } else if (bean.getAskId() == 0) {//老师设置的出勤
            // tvTeacher shows only for a teacher-set record whose type is 2, 3 or 4; a teacher-set
            // 1 hides it.
            if (bean.getFromType() == 0&&(bean.getLeaveType() == 2 || bean.getLeaveType() == 3 || bean.getLeaveType() == 4)){
                binding.tvTeacher.setVisibility(View.VISIBLE);
            }else {
                binding.tvTeacher.setVisibility(View.GONE);
            }
            binding.tvApplicant.setVisibility(View.GONE);
            binding.tvNormal.setVisibility(View.GONE);
            binding.tvLeaveType.setVisibility(View.VISIBLE);
            // Clears strike-through that a recycled row may carry from the teacher-modified
            // branch; setFlags(0) replaces all paint flags, not just that one.
            binding.tvLeaveType.getPaint().setFlags(0);
            binding.tvNoonType.getPaint().setFlags(0);
            // tvTeacher gets the type colour even while hidden, so it is already styled if it is
            // shown later.
            setAbnormalAtte(binding, bean, binding.tvTeacher);
        } else {//通过请假
            binding.tvLeaveType.setVisibility(View.VISIBLE);
            if (bean.getFromType() == 1) {//如果老师未操作，以请假消息为准
                binding.tvNormal.setVisibility(View.GONE);
                binding.tvTeacher.setVisibility(View.GONE);
                binding.tvApplicant.setVisibility(View.VISIBLE);
                // Resets the applicant tag too, since only this branch shows it without
                // strike-through.
                binding.tvApplicant.getPaint().setFlags(0);
                binding.tvLeaveType.getPaint().setFlags(0);
                binding.tvNoonType.getPaint().setFlags(0);
                setAbnormalAtte(binding, bean, binding.tvApplicant);
            } else {//老师已处理过业务. 请假类型为“老师修改”或者“正常出勤”
                // The applicant's original request stays visible but greyed and struck through, to
                // mark it as superseded.
                binding.tvApplicant.setVisibility(View.VISIBLE);
                binding.tvApplicant.setTextColor(context.getResources().getColor(R.color.white));
                binding.tvApplicant.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                binding.tvApplicant.setBackground(context.getResources().getDrawable(R.drawable.bg_d7d7d7_corner100));

                if(bean.getLeaveType()== 1){//表示相对于申请人传的类型，老师进行了修改
                    // Example: the applicant asked for type 3 and the teacher set 1; tvLeaveType
                    // shows the text for 3, struck through and grey, and tvNormal shows the normal
                    // tag.
                    binding.tvLeaveType.setText(StuManageAtteItemAtteRecordBean.getLeaveTypeStr(bean.getAskLeaveType()));
                    binding.tvLeaveType.setTextColor(context.getResources().getColor(R.color.white));
                    binding.tvLeaveType.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.tvLeaveType.setBackground(context.getResources().getDrawable(R.drawable.bg_d7d7d7_corner100));
                    binding.tvNoonType.setVisibility(View.VISIBLE);
                    binding.tvNoonType.setText(StuManageAtteItemAtteRecordBean.getNoonStr(bean.getNoonType()));
                    binding.tvNoonType.setTextColor(context.getResources().getColor(R.color.white));
                    binding.tvNoonType.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.tvNoonType.setBackground(context.getResources().getDrawable(R.drawable.bg_d7d7d7_corner100));
                    binding.tvNormal.setVisibility(View.VISIBLE);
                    binding.tvNormal.setText(context.getResources().getString(R.string.atte_leave_type_normal));
                    binding.tvNormal.setBackground(context.getResources().getDrawable(R.drawable.bg_3ad089_corner100));
                    binding.tvTeacher.setVisibility(View.GONE);
                } else {//相对于申请人传的类型，老师设置的出勤都为异常出勤
                    // Here the teacher's leaveType drives the colours; strike-through is cleared
                    // from the leave and half-day tags, which may be recycled from the case above.
                    binding.tvNormal.setVisibility(View.GONE);
                    binding.tvLeaveType.getPaint().setFlags(0);
                    binding.tvNoonType.getPaint().setFlags(0);
                    binding.tvTeacher.setVisibility(View.VISIBLE);
                    setAbnormalAtte(binding, bean, binding.tvTeacher);
                }

            }
        }
        // position and bean are captured at bind time, so the callback reports the values this row
        // was last bound with.
        binding.ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemHeaderClickListener!=null){
                    itemHeaderClickListener.onItemClick(position,bean);
                }
            }
        });
        binding.getRoot().setOnClickListener(new View.OnClickListener() {//展开或收起请假类型选项
            @Override
            public void onClick(View v) {

                    // Changes the views directly without notifyItemChanged; the flag is written to
                    // the bean so the next bind reproduces the same state.
                    if (bean.isExpand()) {
                        bean.setExpand(false);
                        binding.llLeaveType.setVisibility(View.GONE);
                        binding.ivArrow.setImageResource(R.drawable.ic_arrow_down);
                    } else {
                        bean.setExpand(true);
                        binding.llLeaveType.setVisibility(View.VISIBLE);
                        binding.ivArrow.setImageResource(R.drawable.ic_arrow_up);
                    }



            }
        });
        // All four option handlers follow one pattern: if the type is already set, show a toast
        // and change nothing; otherwise mark the record as teacher-set, close the panel, notify
        // the listener, then rebind.
        binding.tvLeaveTypeOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bean.getLeaveType()==4){
                    ToastUtil.showToast(context.getResources().getString(R.string.atte_leave_type_is_already_other_leave));
                }else{
                    bean.setLeaveType(4);
                    // A plain record with askId -1 becomes askId 0, so the rebind takes the
                    // teacher-set branch; an askId above 0 is kept, so the rebind stays in the
                    // leave-request branch with the applicant tag struck through.
                    if(bean.getAskId()==-1){
                        bean.setAskId(0);
                    }
                    bean.setFromType(0);
                    bean.setExpand(false);
                    if(itemLeaveTypeClickListener!=null){
                        // The listener runs before notifyItemChanged and receives the bean already
                        // updated, which it can use to save the change.
                        itemLeaveTypeClickListener.onItemLeaveTypeClick(position,bean);
                    }
                    // Rebinding repaints every tag from the new values. Example: leaveType 1,
                    // askId -1 → askId 0, fromType 0, leaveType 4, so tvTeacher and the tags turn
                    // bg_f8a84e.
                    notifyItemChanged(position);
                }
            }
        });

        // Sets type 3; unlike the handler above, leaveType is set after askId and fromType, which
        // gives the same final bean.
        binding.tvLeaveTypePersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bean.getLeaveType()==3){
                    ToastUtil.showToast(context.getResources().getString(R.string.atte_leave_type_is_already_personal_leave));
                }else{
                    if(bean.getAskId()==-1){
                        bean.setAskId(0);
                    }
                    bean.setFromType(0);
                    bean.setLeaveType(3);
                    bean.setExpand(false);
                    if(itemLeaveTypeClickListener!=null){
                        itemLeaveTypeClickListener.onItemLeaveTypeClick(position,bean);
                    }
                    notifyItemChanged(position);
                }
            }
        });

        // Sets type 2, with the same guard and steps.
        binding.tvLeaveTypeSick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bean.getLeaveType()==2){
                    ToastUtil.showToast(context.getResources().getString(R.string.atte_leave_type_is_already_sick_leave));
                }else{
                    if(bean.getAskId()==-1){
                        bean.setAskId(0);
                    }
                    bean.setFromType(0);
                    bean.setLeaveType(2);
                    bean.setExpand(false);
                    if(itemLeaveTypeClickListener!=null){
                        itemLeaveTypeClickListener.onItemLeaveTypeClick(position,bean);
                    }
                    notifyItemChanged(position);
                }

            }
        });


        // Sets type 1. With askId 0 the rebind hides tvTeacher and shows only tvLeaveType in
        // bg_3ad089; with askId above 0 it takes the struck-through branch.
        binding.tvLeaveTypeNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bean.getLeaveType()==1){
                    ToastUtil.showToast(context.getResources().getString(R.string.atte_leave_type_is_already_normal));
                }else{
                    if(bean.getAskId()==-1){
                        bean.setAskId(0);
                    }
                    bean.setFromType(0);
                    bean.setLeaveType(1);
                    bean.setExpand(false);
                    if(itemLeaveTypeClickListener!=null){
                        itemLeaveTypeClickListener.onItemLeaveTypeClick(position,bean);
                    }
                    notifyItemChanged(position);
                }

            }
        });


    }

    /**
     * Writes the leave and half-day text from the bean, then gives tvType, tvLeaveType and
     * tvNoonType the colour for leaveType. tvType is whichever tag the caller shows beside them.
     */
    private void setAbnormalAtte(StuManageAtteRecycleItemStuAttendanceActionableBinding binding, StuManageAtteItemAtteRecordBean bean, TextView tvType) {

            binding.tvLeaveType.setText(StuManageAtteItemAtteRecordBean.getLeaveTypeStr(bean.getLeaveType()));
            binding.tvNoonType.setText(StuManageAtteItemAtteRecordBean.getNoonStr(bean.getNoonType()));
            // Types 3, 2 and 4 show the half-day tag and colour all three views alike.
            if(bean.getLeaveType() == 3 ){
                binding.tvNoonType.setVisibility(View.VISIBLE);
                tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_6ca0ff_corner100));
                binding.tvLeaveType.setBackground(context.getResources().getDrawable(R.drawable.bg_6ca0ff_corner100));
                binding.tvNoonType.setBackground(context.getResources().getDrawable(R.drawable.bg_6ca0ff_corner100));
            }else if(bean.getLeaveType() == 2 ){
                binding.tvNoonType.setVisibility(View.VISIBLE);
                tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_ff8989_corner100));
                binding.tvLeaveType.setBackground(context.getResources().getDrawable(R.drawable.bg_ff8989_corner100));
                binding.tvNoonType.setBackground(context.getResources().getDrawable(R.drawable.bg_ff8989_corner100));
            }else if(bean.getLeaveType() == 4 ){
                binding.tvNoonType.setVisibility(View.VISIBLE);
                tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_f8a84e_corner100));
                binding.tvLeaveType.setBackground(context.getResources().getDrawable(R.drawable.bg_f8a84e_corner100));
                binding.tvNoonType.setBackground(context.getResources().getDrawable(R.drawable.bg_f8a84e_corner100));
            }else if(bean.getLeaveType() == 1 ){
                tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_3ad089_corner100));
                binding.tvLeaveType.setBackground(context.getResources().getDrawable(R.drawable.bg_3ad089_corner100));
                binding.tvNoonType.setVisibility(View.GONE);
            }

    }

    /**
     * Replaces any earlier listener; passing null turns avatar callbacks off.
     */
    public void setItemHeaderClickListener(OnItemHeaderClickListener itemHeaderClickListener) {
        this.itemHeaderClickListener = itemHeaderClickListener;
    }

    /**
     * Replaces any earlier listener; passing null turns leave-type callbacks off.
     */
    public void setItemLeaveTypeClickListener(OnItemLeaveTypeClickListener itemLeaveTypeClickListener) {
        this.itemLeaveTypeClickListener = itemLeaveTypeClickListener;
    }

    /**
     * Receives the bound position and bean when the avatar is tapped.
     */
    public interface OnItemHeaderClickListener {
        void onItemClick(int pos, StuManageAtteItemAtteRecordBean b);
    }

    /**
     * Receives the position and the bean after a new leave type is applied, before the row
     * redraws.
     */
    public interface OnItemLeaveTypeClickListener {
        void onItemLeaveTypeClick(int pos, StuManageAtteItemAtteRecordBean b);
    }

}
