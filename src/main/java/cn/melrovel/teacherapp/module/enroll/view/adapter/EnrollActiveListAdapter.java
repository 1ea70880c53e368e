/*
 * Binds one activity row per HomePageBean.ListEntity. It turns the start and end times into a date
 * range, loads the cover and a type badge, and tints the three counters by activity type. It shows
 * or hides the edit view and its spacers by activity status, and writes browse, forward and user
 * counts with a w suffix from 10000 up. Every clickable part of the row reports through the single
 * OnItemDetailClickListener callback, told apart by an index from 0 to 4, so
 * setOnItemDetailClickListener has to be called before any row is clicked.
 */
package cn.melrovel.teacherapp.module.enroll.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.EnrollRecycleItemActiveBinding;
import cn.melrovel.teacherapp.module.enroll.model.HomePageBean;
import cn.melrovel.teacherapp.utils.OssUtil;

import com.common.module.image.GlideApp;
import com.common.module.recyclerview.BaseDataBindingAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EnrollActiveListAdapter extends BaseDataBindingAdapter<HomePageBean.ListEntity, EnrollRecycleItemActiveBinding> {

    private Context mContext;
    private OnItemDetailClickListener mOnItemDetailClickListener;//点击item内容
    /**
     * Holds the binding most recently passed to bindData; the status block reads it, and within
     * one bindData call it is the same object as the binding parameter.
     */
    private EnrollRecycleItemActiveBinding mBinding;
    /**
     * Serves both as the threshold at which a count switches to the w form and as the divisor for
     * that form.
     */
    private static final int DIVIDE = 10000;

    public EnrollActiveListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.enroll_recycle_item_active;
    }

    @Override
    protected void bindData(EnrollRecycleItemActiveBinding binding, HomePageBean.ListEntity bean, int position) {
        mBinding = binding;
        binding.setBean(bean);

        String coverUrl = bean.getCoverUrl();
        int id = bean.getId();
        String startTime = bean.getStartTime();
        String endTime = bean.getEndTime();
//        如果这里文本转成功就用String类型接住然后再放入下面的setOnclick的时候调用即可
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//输入样式
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日");//输出样式
        // If either time fails to parse, dateTime stays empty, tvTime is not updated, and the scan
        // and share callbacks receive an empty time string.
        String dateTime = "";
        try {
            Date start = sdf.parse(startTime);
            Date end = sdf.parse(endTime);
            String s = sdf1.format(start);
            String s1 = sdf1.format(end);
            dateTime = s + " - " + s1;
            binding.tvTime.setText(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The anonymous listeners below need an effectively final variable, and dateTime is
        // reassigned inside the try block, so its value is copied here.
        final String finalTime = dateTime;

        GlideApp.with(mContext).load(OssUtil.resizeW(coverUrl, 125))
                .into(binding.ivBackground);

        final int type = bean.getType();
        // Types 1 and 2 each choose one colour for all three counters plus a badge drawable; any
        // other type leaves the counter colours and ivType as they were.
        if (type == 1) {
            binding.tvBrowse.setTextColor(Color.parseColor("#3FCC79"));
            binding.tvForward.setTextColor(Color.parseColor("#3FCC79"));
            binding.tvUser.setTextColor(Color.parseColor("#3FCC79"));
            GlideApp.with(mContext).load(mContext.getResources().getDrawable(R.drawable.enroll_type_assmble))
                    .into(binding.ivType);
        } else if (type == 2) {
            binding.tvBrowse.setTextColor(Color.parseColor("#FE7B3E"));
            binding.tvForward.setTextColor(Color.parseColor("#FE7B3E"));
            binding.tvUser.setTextColor(Color.parseColor("#FE7B3E"));
            GlideApp.with(mContext).load(mContext.getResources().getDrawable(R.drawable.enroll_type_bargain))
                    .into(binding.ivType);
        }

        final int activityStatus = bean.getActivityStatus();
        // Only status 2 shows ivChapter; INVISIBLE keeps its space in the layout, so the row does
        // not shift when the chapter is hidden.
        if (activityStatus == 2) {
            binding.ivChapter.setVisibility(View.VISIBLE);
        } else {
            binding.ivChapter.setVisibility(View.INVISIBLE);
        }

        // Only status 1 shows tvEdit together with viewStance14; every other status hides both and
        // shows viewStance73, so exactly one of the two spacers is visible.
        if (activityStatus == 1) {
            mBinding.tvEdit.setVisibility(View.VISIBLE);
            mBinding.viewStance14.setVisibility(View.VISIBLE);
            mBinding.viewStance73.setVisibility(View.GONE);
        } else {
            mBinding.tvEdit.setVisibility(View.GONE);
            mBinding.viewStance14.setVisibility(View.GONE);
            mBinding.viewStance73.setVisibility(View.VISIBLE);
        }

        //点击量
        int clickNum = bean.getClickNum();
        // Counts from 0 to 9999 show as plain integers, e.g. 9999 gives "9999 浏览".
        if (clickNum >= 0 && clickNum < DIVIDE) {
            binding.tvBrowse.setText(clickNum + " 浏览");
        } else if (clickNum >= DIVIDE) {
            // Division runs in double, so 15000 gives 1.5w. A negative
            // count sets no text.
            double i = (double) clickNum / DIVIDE;
            binding.tvBrowse.setText(i + "w 浏览");
        }

        //转发量
        int forwardNum = bean.getForwardNum();
        // Forward count uses the same thresholds and format as the browse count.
        if (forwardNum >= 0 && forwardNum < DIVIDE) {
            binding.tvForward.setText(forwardNum + " 转发");
        } else if (forwardNum >= DIVIDE) {
            double i = (double) forwardNum / DIVIDE;
            binding.tvForward.setText(i + "w 转发");
        }

        //用户量
        int userNum = bean.getUserNum();
        // User count uses the same thresholds and format as the browse count.
        if (userNum >= 0 && userNum < DIVIDE) {
            binding.tvUser.setText(userNum + " 用户");
        } else if (userNum >= DIVIDE) {
            double i = (double) userNum / DIVIDE;
            binding.tvUser.setText(i + "w 用户");
        }

        final String activityTitle = bean.getActivityTitle();
        final String orderNumber = bean.getOrderNumber();

        /*点击关闭*/
        binding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 1 is the edit view; it sends only ids, position, status and type, and all
                // six strings are empty.
                mOnItemDetailClickListener.onItemDetailClick(view, 1, position, activityStatus, type, id, "", "", "", "", "", "");
            }
        });
        /*点击扫描*/
        binding.tvScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 2 is the scan view; it adds the title and the formatted date range, and
                // the last four strings are empty.
                mOnItemDetailClickListener.onItemDetailClick(view, 2, position, activityStatus, type, id, activityTitle, finalTime, "", "", "", "");
            }
        });
        /*点击转发*/
        binding.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 3 is the share view; type 1 passes the order number and type 2 passes an
                // empty one, while any other type sends no callback at all.
                if (type == 1) {
                    mOnItemDetailClickListener.onItemDetailClick(view, 3, position, activityStatus, type, id, activityTitle, finalTime, startTime, endTime, coverUrl, orderNumber);
                } else if (type == 2) {
                    mOnItemDetailClickListener.onItemDetailClick(view, 3, position, activityStatus, type, id, activityTitle, finalTime, startTime, endTime, coverUrl, "");
                }
            }
        });
        /*点击更多*/
        binding.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 4 is the more view and carries the same arguments as index 1.
                mOnItemDetailClickListener.onItemDetailClick(view, 4, position, activityStatus, type, id, "", "", "", "", "", "");
            }
        });
        //点击跳转
        binding.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 0 is the whole row; it sends -1 as activityStatus rather than the bean's
                // status.
                mOnItemDetailClickListener.onItemDetailClick(view, 0, position, -1, type, id, "", "", "", "", "", "");
            }
        });
    }

    //将任务条目中内容的点击事件与点击监听绑定
    public void setOnItemDetailClickListener(OnItemDetailClickListener onItemDetailClickListener) {
        mOnItemDetailClickListener = onItemDetailClickListener;
    }


    /**
     * index names the clicked view (0 row, 1 edit, 2 scan, 3 share, 4 more); a string argument
     * that a view does not supply arrives as an empty string.
     */
    public interface OnItemDetailClickListener {
        void onItemDetailClick(View view, int index, int position, int activityStatus, int type, int id, String activityTitle, String time, String startTime, String endTime, String coverUrl, String orderNumber);
    }


}
