/*
 * Shows a grid or list of module icons, each with an image, a name and an optional red badge, and
 * opens a screen when one is tapped. The list is empty until addModels copies in a new set and
 * redraws everything. onBindViewHolder fills each row from its icon bean and attaches a click
 * listener that branches on the bean's jump type. Jump type 0 picks a native screen by module
 * content type and logs an analytics event before starting it. Jump type 1 opens the bean's H5 URL
 * in an in-app web page.
 */
package cn.melrovel.teacherapp.adapter;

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
import cn.melrovel.teacherapp.model.AssistantBean;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollHomeActivity;
import cn.melrovel.teacherapp.module.stumanage.atte.view.activity.StuManageAtteHomeActivity;
import cn.melrovel.teacherapp.module.stumanage.leave.view.activity.StuManageLeaveHomeActivity;
import cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity.StudentManageHomeActivity;
import cn.melrovel.teacherapp.ui.address.AddressBookListActivity;
import cn.melrovel.teacherapp.ui.homepage.HtmlActivity;
import cn.melrovel.teacherapp.ui.notice.NoticeListActivity;
import cn.melrovel.teacherapp.ui.photo.PhotoGuideActivity;
import cn.melrovel.teacherapp.ui.photo.PhotoMainActivity;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;

import com.common.module.utils.SharedPrefUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AssistantListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Owned by the adapter and never replaced, so getItemCount returns 0 until addModels fills it.
     */
    private List<AssistantBean.IconsBean> mIconList;

    public AssistantListAdapter(Context context) {
        mContext = context;
        if (mIconList == null) {
            mIconList = new ArrayList<>();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_assistant, parent, false);
        return new Holder(view);
    }
    /**
     * Clears before adding, so repeated calls replace the contents rather than append. The
     * caller's list is copied entry by entry, so later changes to it are not seen until this runs
     * again.
     */
    public void addModels(List<AssistantBean.IconsBean> data) {
        mIconList.clear();
        mIconList.addAll(data);
        // A full refresh is used because any or all rows may differ after the replacement.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Holder) {
            final AssistantBean.IconsBean iconsBean = mIconList.get(position);
            String imageIconUrl = iconsBean.getImageUrl();
            String moduleName = iconsBean.getName();
            // A null URL or name skips that update, so the view keeps whatever it last showed.
            if (imageIconUrl != null) {
                ImageLoadUtil.loadImage(((Holder) holder).image, imageIconUrl);
            }
            if (moduleName != null) {
                ((Holder) holder).tvName.setText(moduleName);
            }
            // Red point only for the student information module when it has pending items
            if (iconsBean.getJumpType() == 0 && (iconsBean.getModuleContentType() == 4) && iconsBean.getPunctuationNum() > 0) {
                ((Holder) holder).ivRedPoint.setVisibility(View.VISIBLE);
            } else {
                ((Holder) holder).ivRedPoint.setVisibility(View.GONE);
            }
            ((Holder) holder).relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time from the bean captured when the row was bound, so a
                    // recycled row acts on the bean bound to it most recently.
                    int jumpType = iconsBean.getJumpType();
                    if (jumpType == 0) {
                        // Content types 1 to 7 each open one screen. Any other value does nothing
                        // and logs nothing.
                        switch (iconsBean.getModuleContentType()) {
                            case 3:
                                MobclickAgent.onEvent(mContext, "TZS-0-02");
                                NoticeListActivity.mStartActivity(mContext);
                                break;

                            case 1:
                                MobclickAgent.onEvent(mContext, "TZS-0-01");
                                StuManageAtteHomeActivity.start(mContext);
                                break;

                            case 2:
                                MobclickAgent.onEvent(mContext, "TZS-0-03");
                                StuManageLeaveHomeActivity.start(mContext);
                                break;

                            case 4:
                                MobclickAgent.onEvent(mContext, "TZS-0-04");
                                StudentManageHomeActivity.mStartActivity(mContext);
                                break;
                            case 6:
                                MobclickAgent.onEvent(mContext, "TZS-0-05");
                                // Whether this is the first visit is read from shared preferences,
                                // with a default of true. A fresh install therefore goes to the
                                // guide, and the main photo screen opens only once something has
                                // stored false under this key; this adapter only reads it.
                                SharedPrefUtil spu = new SharedPrefUtil(mContext, "KA_teacher_storage");
                                boolean isfristAdd = spu.getBoolean("photo_guide_is_first", true);
                                if (isfristAdd) {
                                    PhotoGuideActivity.start(mContext);
                                }else{
                                    PhotoMainActivity.startActivity(mContext);

                                }

                                break;
                            case 5:
                                MobclickAgent.onEvent(mContext, "TZS-0-06");
                                AddressBookListActivity.mStartActivity(mContext);
                                break;
                            case 7:
                                MobclickAgent.onEvent(mContext, "TZS-0-05");
                                EnrollHomeActivity.start(mContext);
                                break;
                        }

                    } else if (jumpType == 1) {
                        // With jump type 1 and a null URL, a tap does nothing; jump types other
                        // than 0 and 1 are ignored entirely.
                        String h5Url = iconsBean.getH5Url();
                        if (h5Url != null) {
                            HtmlActivity.mStartActivity(mContext, h5Url);
                        }
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mIconList.size();
    }

    /**
     * Caches the row's views from item_assistant once per holder; relative is the whole row's
     * click target and ivRedPoint is the badge toggled during binding.
     */
    class Holder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final TextView tvName;
        private final RelativeLayout relative;
        private final ImageView ivRedPoint;

        public Holder(@NonNull View itemView) {
            super(itemView);
            relative = itemView.findViewById(R.id.relative);
            image = itemView.findViewById(R.id.image);
            tvName = itemView.findViewById(R.id.tv_name);
            ivRedPoint = itemView.findViewById(R.id.iv_red_point);
        }
    }
}
