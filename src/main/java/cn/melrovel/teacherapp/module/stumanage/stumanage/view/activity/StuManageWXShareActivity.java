/*
 * Fetches grades with their classes, flattens them into one list of class rows, and shares a web
 * link for a tapped class to WeChat. initData creates the RecyclerView adapter empty and then
 * starts the request. requestGradeClassList hands the grades to getdata, which fills
 * classBeanList, and the item-click handler indexes that list by adapter position. setListener
 * uses adapter, so it must run after initData has created it. A tap shares the chosen class if
 * WeChat is installed and shows a dialog if not, then restyles the rows so the tapped one looks
 * selected.
 */
package cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.StuManageActivityWxShareBinding;
import cn.melrovel.teacherapp.databinding.StuManageRecycleItemWxShareBinding;
import cn.melrovel.teacherapp.module.stumanage.stumanage.model.StuManageClassNameBean;
import cn.melrovel.teacherapp.module.stumanage.stumanage.model.StuManageGradeClassListBean;
import cn.melrovel.teacherapp.module.stumanage.stumanage.view.adapter.StuManageWXShareAdapter;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.view.CommonDialogSpecialIntance;
import cn.melrovel.teacherapp.utils.WXUtil;

import com.common.module.base.BaseActivity;
import com.common.module.recyclerview.OnItemClickListener;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.ToastUtil;
import com.common.module.utils.UserUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StuManageWXShareActivity extends BaseActivity<StuManageActivityWxShareBinding> {
    StuManageWXShareAdapter adapter;
    /**
     * Flattened class rows rebuilt by getdata; adapter positions index straight into this list, so
     * it must match what the adapter shows.
     */
    List<StuManageClassNameBean> classBeanList;
    /**
     * Last server result; a null result or an empty grade list stops the flow before getdata runs.
     */
    StuManageGradeClassListBean gradeClassList;
    List<StuManageGradeClassListBean.ItemGradeBean> gradeList;

    @Override
    public void click(View v) {
        v.getId();
    }

    /**
     * Starts the screen with no extras; everything it shows is fetched once it loads.
     */
    public static void mStartActivity(@NonNull Context context) {
        Intent intent = new Intent(context, StuManageWXShareActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int setContentView() {
        return R.layout.stu_manage_activity_wx_share;
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        mVB.title.tvTitle.setText(getString(R.string.stu_manage_wx_share));
    }

    @Override
    protected void initData() {
        LinearLayoutManager manager = new  LinearLayoutManager(this);
        mVB.recyclerView.setLayoutManager(manager);
        // The adapter starts empty and is filled only when the grade request succeeds and getdata
        // runs.
        adapter = new StuManageWXShareAdapter(this);
        mVB.recyclerView.setAdapter(adapter);
        requestGradeClassList();
    }
    private void requestGradeClassList() {
        // The request is sent with an empty parameter map.
        HashMap<String, String> map = new HashMap<>();
        addSubscription(Api.Builder.getStudentListService().getGradeClassList(map), new ApiCallback<BaseModel<StuManageGradeClassListBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<StuManageGradeClassListBean> model) {
                gradeClassList = model.getResult();
                // A null result, a null grade list and zero grades are all handled the same way: a
                // toast is shown and classBeanList stays null, so no rows appear.
                if (gradeClassList==null||gradeClassList.getGradeList()==null||gradeClassList.getGradeList().size()==0){
                    ToastUtil.showToast(getString(R.string.stu_manage_no_class));
                }else{
                    gradeList = gradeClassList.getGradeList();
                    getdata();
                }
            }
        });
    }
    /**
     * Flattens grades into class rows in grade order, then class order. For example, grades with 2
     * and 3 classes give 5 rows at positions 0 to 4, with the second grade's classes at positions
     * 2 to 4. A grade whose class list is null or empty adds no rows.
     */
    private void getdata() {
        classBeanList = new ArrayList<>();
        for (int i = 0; i < gradeList.size(); i++) {
            List<StuManageGradeClassListBean.ItemClassBean> classBeans = gradeList.get(i).getClassList();
            if(classBeans!=null&&classBeans.size()>0){
                for(int j = 0; j<classBeans.size(); j++){
                    StuManageClassNameBean className = new StuManageClassNameBean();
                    // The numeric class id is turned into text by concatenating it with an empty
                    // string, because the row stores the class number as a String.
                    className.setClassNo(classBeans.get(j).getClassId()+"");
                    className.setClassName(classBeans.get(j).getClassName());
                    classBeanList.add(className);
                }
            }
            adapter.refresh(classBeanList);
        }
    }
    @Override
    protected void setListener() {
        mVB.title.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener<StuManageRecycleItemWxShareBinding>() {
            @Override
            public void onClick(StuManageRecycleItemWxShareBinding itemB, int position) {
                // Sharing goes ahead only when WeChat is installed; otherwise a dialog tells the
                // user it is missing.
                if (WXUtil.isWeChatAppInstalled(mContext)) {
                    setShareFriend(classBeanList.get(position).getClassNo(),classBeanList.get(position).getClassName());

                }else {
                    CommonDialogSpecialIntance.createDialog(
                            StuManageWXShareActivity.this,
                            getResources().getString(R.string.dialog_title),
                            getResources().getString(R.string.wx_not_install));
                }
                // This runs whether or not the share started, so the tapped row is highlighted in
                // both cases.
                resetUI(position);
            }

        });

    }

    /**
     * Clears the selected flag on every row, then walks only the row views currently attached to
     * the RecyclerView. The view at the given adapter position gets the filled background, white
     * text and its flag set. Every other attached view gets the outlined background and red text.
     */
    private void resetUI(int position) {
        RecyclerView.LayoutManager l = mVB.recyclerView.getLayoutManager();
       for (StuManageClassNameBean bean : classBeanList){
           bean.setSelected(false);
       }
       for (int i = 0; i<l.getChildCount();i++){
           View item = l.getChildAt(i);
           if (item!=null){
               // getChildAdapterPosition converts a view to its data index. This is needed because
               // child index i counts only attached views, and once the list is scrolled it no
               // longer equals the adapter position.
               if (mVB.recyclerView.getChildAdapterPosition(item)!=position){
                   item.findViewById(R.id.tv_name).setBackground(getResources().getDrawable(R.drawable.shape_fb9c84_corner26));
                   ((TextView) item.findViewById(R.id.tv_name)).setTextColor(getResources().getColor(R.color.red_FB9C84));
               }else {
                   classBeanList.get(position).setSelected(true);
                   item.findViewById(R.id.tv_name).setBackground(getResources().getDrawable(R.drawable.bg_fb9c84_corner26));
                   ((TextView) item.findViewById(R.id.tv_name)).setTextColor(getResources().getColor(R.color.white));
               }
           }
       }
    }

    /**
     * Builds a link from the stored campus id and the class number. Its title is formatted from
     * the campus name and class name, and it is opened in the WeChat share flow.
     */
    private void setShareFriend(String classNo,String className){
        // The link ends with the campus id and then the class number as two path segments; for
        // example, campus 12 and class 305 give a path ending in /12/305.
        String url = "https://parentapi.example//assets/dist/index.html#/Message/"+ UserUtil.getCampusId(this)+"/"+classNo;
        UMWeb web = new UMWeb(url);
        web.setTitle(getString(R.string.stu_manage_wx_share_title_format, UserUtil.getCampusName(this),className));//标题
        web.setDescription(getString(R.string.stu_manage_wx_share_desc));//描述

        // The callback methods all have empty bodies, so success, error or cancel leave this
        // screen unchanged.
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).share();
    }
}
