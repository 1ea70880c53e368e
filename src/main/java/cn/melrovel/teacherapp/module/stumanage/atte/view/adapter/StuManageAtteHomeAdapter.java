/*
 * Drives the attendance home list. Row 0 is a header with totals, today's abnormal count and up to
 * two classes, and every later row is one abnormal-attendance record. Records are kept in datas
 * and shifted by OFFSET, so adapter position p shows datas[p-1]; getItemCount, getItem and the
 * insert and remove notifications all rely on that shift. The header reads headerBean, date and
 * abnormalCount, and each of their setters notifies position 0 so that setHeaderInfo runs again.
 * Header taps go to the OnClassClickListener set through setCourseItemClickListener, along with
 * the current date.
 */
package cn.melrovel.teacherapp.module.stumanage.atte.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteClassNameBean;
import cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteItemAtteRecordBean;
import cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteMyClassListBean;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class StuManageAtteHomeAdapter extends RecyclerView.Adapter {

    /**
     * Returned by getItemViewType for position 0 only.
     */
    private final static int DATA_TYPE_HEADER = 0;

    /**
     * Returned for every position after the header.
     */
    private final static int DATA_TYPE_ITEM_ABNORMAL_ATTE = 1;

    /**
     * The single header row ahead of the records. Every conversion between an adapter position and
     * an index into datas adds or subtracts it.
     */
    private static final int OFFSET = 1;
    /**
     * Stays 0 until setAbnormalCount is called, so the header shows 0 until then.
     */
    private int abnormalCount;
    /**
     * Has no initializer, so the constructor always creates it. It is then reused and never
     * reassigned.
     */
    private List<StuManageAtteItemAtteRecordBean> datas;

    private OnClassClickListener classClickListener;
    /**
     * Passed on unchanged to the class listener. It is read when a tap happens, not when the
     * header was bound.
     */
    private String date;
    private Context context;

    public StuManageAtteHomeAdapter(Context context) {
        this.context = context;

        if (datas == null) {
            datas = new ArrayList<>();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == DATA_TYPE_HEADER) {
            // Inflating with the parent but without attaching lets the header keep the layout
            // params from its XML.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stu_manage_atte_home_head_layout, parent, false);
            HeaderHolder headerHolder = new HeaderHolder(view);
            return headerHolder;
        }

        if (viewType == DATA_TYPE_ITEM_ABNORMAL_ATTE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stu_manage_atte_item_stu_abnormal_attendance_per_day, parent, false);
            ItemAbnormalAtteHolder itemQuestionAnswerAnalyzeHolder = new ItemAbnormalAtteHolder(view);
            return itemQuestionAnswerAnalyzeHolder;
        }
        // getItemViewType yields only the two types handled above.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        StuManageAtteItemAtteRecordBean bean;

        int viewType = getItemViewType(position);
        switch (viewType) {
            case DATA_TYPE_HEADER:

                HeaderHolder headerHolder = (HeaderHolder) holder;

                // Until setHeaderInfoBean supplies a bean with a class list, the header keeps
                // whatever its views already show.
                if (headerBean == null || headerBean.getDatas() == null) {
                    return;
                }

                setHeaderInfo(headerHolder);
                break;

            case DATA_TYPE_ITEM_ABNORMAL_ATTE:
                // getItem returns null for positions with no record, so such a row is left
                // unbound.
                if (getItem(position) == null) {
                    return;
                }

                if (payloads.isEmpty()) {
                    ItemAbnormalAtteHolder itemQAHolder = (ItemAbnormalAtteHolder) holder;
                    StuManageAtteItemAtteRecordBean item = getItem(position);

                    // Full bind: the avatar, the name line and the leave type are all set.
                    ImageLoadUtil.loadCircleImage(itemQAHolder.ivHeader, item.getStuPic());

                    itemQAHolder.tvName.setText(context.getString(R.string.atte_stu_name_and_class_name_format, item.getStuName(), item.getClassName()));

                    itemQAHolder.tvLeaveType.setText(context.getString(R.string.leave_type_format, StuManageAtteItemAtteRecordBean.getLeaveTypeStr(item.getLeaveType())));

                    // Leave-type codes 1 to 4 each get their own colour, and any other code falls
                    // back to black. The colour is set in every case because holders are recycled
                    // and would otherwise keep the previous row's colour.
                    if (item.getLeaveType() == 1) {
                        itemQAHolder.tvLeaveType.setTextColor(context.getResources().getColor(R.color.green_3AD089));
                    } else if (item.getLeaveType() == 2) {
                        itemQAHolder.tvLeaveType.setTextColor(context.getResources().getColor(R.color.red_FF6C6C));
                    } else if (item.getLeaveType() == 3) {
                        itemQAHolder.tvLeaveType.setTextColor(context.getResources().getColor(R.color.blue_6CA0FF));
                    } else if (item.getLeaveType() == 4) {
                        itemQAHolder.tvLeaveType.setTextColor(context.getResources().getColor(R.color.yellow_FFC105));
                    } else {
                        itemQAHolder.tvLeaveType.setTextColor(context.getResources().getColor(R.color.black));
                    }

                } else {

                    // Partial refresh: only the leave-type text and colour are redrawn, and the
                    // avatar and name stay as they were, so a change to a record's leave type can
                    // be notified with a payload without reloading the image.
                    ItemAbnormalAtteHolder itemQAHolderRefresh = (ItemAbnormalAtteHolder) holder;
                    bean = getItem(position);
                    itemQAHolderRefresh.tvLeaveType.setText(context.getString(R.string.leave_type_format, StuManageAtteItemAtteRecordBean.getLeaveTypeStr(bean.getLeaveType())));

                    if (bean.getLeaveType() == 1) {
                        itemQAHolderRefresh.tvLeaveType.setTextColor(context.getResources().getColor(R.color.green_3AD089));
                    } else if (bean.getLeaveType() == 2) {
                        itemQAHolderRefresh.tvLeaveType.setTextColor(context.getResources().getColor(R.color.red_FF6C6C));
                    } else if (bean.getLeaveType() == 3) {
                        itemQAHolderRefresh.tvLeaveType.setTextColor(context.getResources().getColor(R.color.blue_6CA0FF));
                    } else if (bean.getLeaveType() == 4) {
                        itemQAHolderRefresh.tvLeaveType.setTextColor(context.getResources().getColor(R.color.yellow_FFC105));
                    } else {
                        itemQAHolderRefresh.tvLeaveType.setTextColor(context.getResources().getColor(R.color.black));
                    }
                }
                break;
        }

    }

    /**
     * Left empty on purpose, since the payload overload above does the binding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The header row is always counted: an empty list gives 1 row, and three records give 4.
        if (datas == null || datas.size() == 0) {
            return 1;
        }
        return datas.size() + OFFSET;
    }


    private static class ItemAbnormalAtteHolder extends RecyclerView.ViewHolder {
        View rootView;
        private ImageView ivHeader;//头像
        private TextView tvName;
        private TextView tvLeaveType;


        public ItemAbnormalAtteHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;

            ivHeader = (ImageView) rootView.findViewById(R.id.iv_header);
            tvName = (TextView) rootView.findViewById(R.id.tv_name);
            tvLeaveType = (TextView) rootView.findViewById(R.id.tv_leave_type);

        }
    }

    public StuManageAtteItemAtteRecordBean getItem(int position) {
        // Position 0 is the header and has no record, and positions past the end give null. For
        // example, with two records, position 1 gives datas[0], position 2 gives datas[1], and
        // position 3 gives null.
        if (datas.size() == 0) {
            return null;
        }
        if (position < 1) {
            return null;
        }
        int p = position - OFFSET;
        if (p >= 0 && p < datas.size()) {
            return datas.get(p);
        }
        return null;
    }

    public void clearData() {
        // The size must be read before clearing. The removed range then starts after the header,
        // so with four records positions 1 to 4 are removed and the header stays.
        int size = datas.size();
        datas.clear();
        notifyItemRangeRemoved(OFFSET, size);
    }


    /**
     * Replaces the records instead of appending, after clearData has removed the old rows.
     * startIndex is always OFFSET (1) because datas was cleared just before. The list must not be
     * null.
     */
    public void addModels(List<StuManageAtteItemAtteRecordBean> list) {
        datas.clear();
        int startIndex = datas.size() + OFFSET;
        datas.addAll(list);
        notifyItemRangeInserted(startIndex, list.size());
    }


    /**
     * Supplies the header's totals and its class list. Until it is set, the header bind returns
     * early.
     */
    private StuManageAtteMyClassListBean headerBean;

    /**
     * 设置异常出勤的人数
     */
    public void setAbnormalCount(int count) {
        this.abnormalCount = count;
        // Rebinds only the header, since the count appears nowhere else.
        notifyItemChanged(0);
    }

    /**
     * The date is stored next to the bean because every header tap reports it to the listener.
     * Position 0 is rebound so that the new totals and classes appear.
     */
    public void setHeaderInfoBean(StuManageAtteMyClassListBean headerBean, String date) {
        this.headerBean = headerBean;
        this.date = date;
        notifyItemChanged(0);
    }

    private void setHeaderInfo(HeaderHolder headerHolder) {
        // This local hides the field of the same name. Here it means the header's class list, not
        // the record list.
        final List<StuManageAtteClassNameBean> datas = headerBean.getDatas();

        headerHolder.tvAbnormalCount.setText(context.getResources().getString(R.string.atte_today_abnormal_count_format, abnormalCount));

        headerHolder.tvShouldArrive.setText(context.getResources().getString(R.string.atte_should_arrive_format, headerBean.getClassTotalShouldArrivePeo()));
        headerHolder.tvRealArrive.setText(context.getResources().getString(R.string.atte_real_arrive_format, headerBean.getClassTotalRealArrivePeo()));
        headerHolder.tvAttendanceRate.setText(context.getResources().getString(R.string.atte_rate_format, headerBean.getClassTotalAttaRate()));

        // With two or more classes, only the first two are shown, in list order. The rest are
        // reached through the "look at my classes" link.
        if (datas.size() >= 2) {//两个及以上班级

            headerHolder.tvLookMyClasses.setVisibility(View.VISIBLE);
            headerHolder.rlClassOne.setVisibility(View.VISIBLE);
            headerHolder.rlClassTwo.setVisibility(View.VISIBLE);
            headerHolder.viewLinePerClass.setVisibility(View.VISIBLE);

            final StuManageAtteClassNameBean bean1 = datas.get(0);

            headerHolder.tvClassNameOne.setText(bean1.getClassName());
            headerHolder.tvShouldArriveOne.setText(context.getResources().getString(R.string.atte_should_arrive_format,bean1.getShouldArriveCount()));
            headerHolder.tvRealArriveOne.setText(context.getResources().getString(R.string.atte_real_arrive_format, bean1.getRealArriveCount()));
            headerHolder.tvAttendanceRateOne.setText(context.getResources().getString(R.string.atte_rate_format, bean1.getAttendanceRate()));


            final StuManageAtteClassNameBean bean2 = datas.get(1);
            headerHolder.tvClassNameTwo.setText(bean2.getClassName());
            headerHolder.tvShouldArriveTwo.setText(context.getResources().getString(R.string.atte_should_arrive_format,bean2.getShouldArriveCount()));
            headerHolder.tvRealArriveTwo.setText(context.getResources().getString(R.string.atte_real_arrive_format, bean2.getRealArriveCount()));
            headerHolder.tvAttendanceRateTwo.setText(context.getResources().getString(R.string.atte_rate_format, bean2.getAttendanceRate()));


            // Each click handler captures its own class bean but reads classClickListener and date
            // from the adapter when tapped, so a listener set after binding still receives the
            // tap.
            headerHolder.rlClassOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (classClickListener != null) {
                        classClickListener.itemClassClick(context, date, bean1.getClassNo(), bean1.getClassName());
                    }
                }
            });

            headerHolder.rlClassTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (classClickListener != null) {
                        classClickListener.itemClassClick(context, date, bean2.getClassNo(), bean2.getClassName());
                    }
                }
            });

            headerHolder.tvLookMyClasses.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (classClickListener != null) {
                        classClickListener.lookAllClassesClick(context, date);
                    }
                }
            });


        } else if (datas.size() >= 1) {//一个班

            // With exactly one class, only the first class block and the link are made visible.
            // With no classes, neither branch runs and the views keep their current visibility.
            headerHolder.tvLookMyClasses.setVisibility(View.VISIBLE);
            headerHolder.rlClassOne.setVisibility(View.VISIBLE);

            final StuManageAtteClassNameBean bean1 = datas.get(0);
            headerHolder.tvClassNameOne.setText(bean1.getClassName());
            headerHolder.tvShouldArriveOne.setText(context.getResources().getString(R.string.atte_should_arrive_format,bean1.getShouldArriveCount()));
            headerHolder.tvRealArriveOne.setText(context.getResources().getString(R.string.atte_real_arrive_format, bean1.getRealArriveCount()));
            headerHolder.tvAttendanceRateOne.setText(context.getResources().getString(R.string.atte_rate_format, bean1.getAttendanceRate()));


            headerHolder.rlClassOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (classClickListener != null) {
                        classClickListener.itemClassClick(context, date, bean1.getClassNo(), bean1.getClassName());
                    }
                }
            });


            headerHolder.tvLookMyClasses.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (classClickListener != null) {
                        classClickListener.lookAllClassesClick(context, date);
                    }
                }
            });


        }
    }


    /**
     * Holds every view of the header layout, looked up once when the holder is created, so a
     * rebind only sets text, visibility and listeners.
     */
    private static class HeaderHolder extends RecyclerView.ViewHolder {
        View rootView;


        TextView tvShouldArrive;
        TextView tvRealArrive;
        TextView tvAttendanceRate;
        RelativeLayout rlClassOne;
        TextView tvClassNameOne;

        TextView tvShouldArriveOne;
        TextView tvRealArriveOne;
        TextView tvAttendanceRateOne;

        RelativeLayout rlClassTwo;
        TextView tvClassNameTwo;

        TextView tvShouldArriveTwo;
        TextView tvRealArriveTwo;
        TextView tvAttendanceRateTwo;

        TextView tvAbnormalCount;
        TextView tvLookMyClasses;
        View viewLinePerClass;
        View viewLine;
        TextView tvMyClass;


        public HeaderHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;

            tvShouldArrive = (TextView) rootView.findViewById(R.id.tv_should_arrive);
            tvRealArrive = (TextView) rootView.findViewById(R.id.tv_real_arrive);
            tvAttendanceRate = (TextView) rootView.findViewById(R.id.tv_attendance_rate);

            rlClassOne = (RelativeLayout) rootView.findViewById(R.id.rl_class_one);
            tvClassNameOne = (TextView) rootView.findViewById(R.id.tv_class_name_one);

            tvShouldArriveOne = (TextView) rootView.findViewById(R.id.tv_should_arrive_one);
            tvRealArriveOne = (TextView) rootView.findViewById(R.id.tv_real_arrive_one);
            tvAttendanceRateOne = (TextView) rootView.findViewById(R.id.tv_attendance_rate_one);

            rlClassTwo = (RelativeLayout) rootView.findViewById(R.id.rl_class_two);
            tvClassNameTwo = (TextView) rootView.findViewById(R.id.tv_class_name_two);

            tvShouldArriveTwo = (TextView) rootView.findViewById(R.id.tv_should_arrive_two);
            tvRealArriveTwo = (TextView) rootView.findViewById(R.id.tv_real_arrive_two);
            tvAttendanceRateTwo = (TextView) rootView.findViewById(R.id.tv_attendance_rate_two);

            tvAbnormalCount = (TextView) rootView.findViewById(R.id.tv_abnormal_count);
            tvLookMyClasses = (TextView) rootView.findViewById(R.id.tv_look_my_classes);
            viewLinePerClass = rootView.findViewById(R.id.view_line_per_class);
            viewLine = rootView.findViewById(R.id.view_line);
            tvMyClass = (TextView) rootView.findViewById(R.id.tv_my_class);

        }
    }


    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header. Every other position, including any beyond the data,
        // counts as a record row.
        if (position == 0)
            return DATA_TYPE_HEADER;
        return DATA_TYPE_ITEM_ABNORMAL_ATTE;
    }


    public void setCourseItemClickListener(OnClassClickListener l) {
        // Passing null turns off all header tap handling, because every handler checks for null.
        this.classClickListener = l;
    }

    /**
     * itemClassClick receives the tapped class's number and name along with the date.
     * lookAllClassesClick receives only the date.
     */
    public interface OnClassClickListener {
        void itemClassClick(Context context, String dateStr, String classNo, String className);

        void lookAllClassesClick(Context context, String dateStr);
    }


}
