/*
 * Shows the class-level evaluation report for the teacher's classes. initData fetches the class
 * list and builds the bottom action sheet; when classes exist their names feed a drop-down menu
 * and the first class's report is requested, otherwise the content is hidden and an empty-state
 * background is shown. Each report response fills the summary texts, a radar chart of scaled
 * domain scores and a non-scrolling domain list. Picking a class in the drop-down re-requests the
 * report using that index into classList. Back closes an open drop-down before leaving the screen.
 */
package cn.melrovel.teacherapp.ui.evaluation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.EvaluationClassDomainAdapter;
import cn.melrovel.teacherapp.databinding.ActivityEvaluationClassCaseBinding;
import cn.melrovel.teacherapp.model.ClassReportBean;
import cn.melrovel.teacherapp.model.ContancStulistBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.view.RadarData;
import cn.melrovel.teacherapp.ui.view.dropdownmenu.ClassSelectAdapter;

import com.blankj.utilcode.util.SizeUtils;
import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassCaseActivity extends BaseActivity<ActivityEvaluationClassCaseBinding> {

    private BottomSheetDialog bottomSheetDialog;
    /**
     * Its order defines the indexes that the drop-down grid and requestdata share.
     */
    private List<ContancStulistBean.ClassListBean> classList;
    /**
     * Class names in classList order.
     */
    private List<String> list;

    public static void mStartActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, ClassCaseActivity.class));
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_evaluation_class_case;
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
    }

    @Override
    protected void initData() {
        // Position 0 makes the first class the initial drop-down label.
        http(0);
        setBottomDialog();
    }

    private void http(final int position) {
        addSubscription(Api.Builder.getStudentListService().getContanctsStulist(), new ApiCallback<BaseModel<ContancStulistBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<ContancStulistBean> model) {
                if (model.getReturncode() == 0) {
                    classList = model.getResult().getClassList();
                    // A null or empty class list hides the report layout and shows the empty-state
                    // background instead.
                    if (classList != null && classList.size() > 0) {
                        Map<String, Object> paramsDate = new HashMap<>();
                        paramsDate.put("classId", classList.get(position).getClassId());
                        list = new ArrayList<>();
                        for (int i = 0; i < classList.size(); i++) {
                            String className = classList.get(i).getClassName();
                            list.add(className);
                        }
                        setMenu(list, position);
                        // The menu is built before the first report is requested, and that request
                        // always targets index 0.
                        requestdata(0);

                    } else {
                        mVB.linearLayout.setVisibility(View.GONE);
                        mVB.relativeBg.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
    }

    private void requestdata(int position) {
        // Jumps to the top so a newly chosen class's report starts from its beginning.
        mVB.scrollView.fullScroll(View.FOCUS_UP);//滚动到顶部
        Map<String, Object> paramsDate = new HashMap<>();
        // In the flow shown, requestdata runs only after classList has been filled, so this branch
        // sends an empty classId only if that order changes.
        if (classList == null) {
            paramsDate.put("classId", "");
        } else {
            paramsDate.put("classId", classList.get(position).getClassId());
        }
        addSubscription(Api.Builder.getToolService().getClassReport(paramsDate), new ApiCallback<BaseModel<ClassReportBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<ClassReportBean> model) {
                if (model.getReturncode() == 0) {
                    ClassReportBean bean = model.getResult();
                    // A null result leaves the previous class's report on screen.
                    if (bean == null) {
                        return;
                    }
                    // The summary lines are revealed only once a report has arrived.
                    mVB.tvGrowth.setVisibility(View.VISIBLE);
                    mVB.tvRank.setVisibility(View.VISIBLE);
                    mVB.tvParticipate.setVisibility(View.VISIBLE);
                    mVB.tvHighLevel.setVisibility(View.VISIBLE);
                    mVB.tvLowLevel.setVisibility(View.VISIBLE);
                    mVB.tvGrowth.setText(getResources().getString(R.string.evaluation_domain_all));
                    // Arguments go as class count then ranking, and must match the placeholder
                    // order in the resource string.
                    String rank = String.format(getResources().getString(R.string.evaluation__rank), bean.getClassCount(), bean.getClassRanking());
                    mVB.tvRank.setText(rank);
                    // Students with scores come first, then the total number of students.
                    String participate = String.format(getResources().getString(R.string.evaluation__stu_score), bean.getStuScoreCount(), bean.getStuCount());
                    mVB.tvParticipate.setText(participate);
                    mVB.tvHighLevel.setText("班级最优秀的领域：" + bean.getMaxDicDomainName());
                    mVB.tvLowLevel.setText("班级最继续提升的领域：" + bean.getMinDicDomainName());
                    List<String> list = new ArrayList<>();
                    // Names are taken in entity order, so radar axis i is labelled with the domain
                    // whose score it plots.
                    List<ClassReportBean.ClassDomainListEntity> domainList = model.getResult().getClassDomainList();
                    for (int i = 0; i < domainList.size(); i++) {
                        list.add(domainList.get(i).getDicDomainName());
                    }
                    setRadar(list, domainList);
                    // Vertical scrolling is disabled so the list lays out all its rows inside the
                    // outer scroll view, which does the scrolling.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ClassCaseActivity.this, LinearLayoutManager.VERTICAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;//true是可以滑动，false是不可滑动，默认为true
                        }
                    };

                    mVB.recyclerView.setLayoutManager(linearLayoutManager);
                    EvaluationClassDomainAdapter domainAdapter = new EvaluationClassDomainAdapter(ClassCaseActivity.this, domainList);
                    mVB.recyclerView.setAdapter(domainAdapter);
                }
            }
        });


    }

    /**
     * Builds a three-column grid of class names as the drop-down's popup and moves the scroll view
     * into the drop-down as its content view. The scroll view is removed from its parent first
     * because an Android view can have only one parent.
     */
    private void setMenu(List<String> list, int position) {
        GridView moreView = new GridView(this);

        final ClassSelectAdapter classSelectAdapter = new ClassSelectAdapter(mContext);
        moreView.setNumColumns(3);
        moreView.setHorizontalSpacing(SizeUtils.dp2px(15));
        moreView.setAdapter(classSelectAdapter);
        moreView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        moreView.setBackgroundColor(Color.parseColor("#ffffff"));

        // The drop-down has a single tab, labelled with the name at the given position.
        List<String> list2 = new ArrayList<>();
        list2.add(list.get(position));
        List<View> popupViews = new ArrayList<>();
        popupViews.add(moreView);
        LinearLayout parent = (LinearLayout) mVB.scrollView.getParent();
        parent.removeView(mVB.scrollView);

        mVB.dropDownMenu.setDropDownMenu(list2, popupViews, mVB.scrollView);
        classSelectAdapter.setData(list);
        mVB.dropDownMenu.setFirstMenuDefaultValue(list.get(0));
        mVB.dropDownMenu.setTabText(list.get(0));
        // A tapped grid index matches the classList index because both lists were built in the
        // same order; the item is marked, the tab renamed, the menu closed and that class's report
        // requested.
        moreView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                classSelectAdapter.setCheckItem(position);
                mVB.dropDownMenu.setTabText(list.get(position));//tab文案
                mVB.dropDownMenu.closeMenu();
                requestdata(position);
            }
        });


    }

    /**
     * Turns each domain into a radar point and sizes the chart to three quarters of the screen
     * width.
     */
    private void setRadar(List<String> list, List<ClassReportBean.ClassDomainListEntity> domainList) {

        List<RadarData> dataList = new ArrayList<>();
        for (int i = 1; i < list.size() + 1; i++) {
            // 分数按雷达图刻度放大
            RadarData data = new RadarData(list.get(i - 1), domainList.get(i - 1).getClassDomainScore() * 1.3 * 11.0);

            dataList.add(data);
        }
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        LinearLayout.LayoutParams    layoutParams = (LinearLayout.LayoutParams) mVB.radarView.getLayoutParams();
        // Integer arithmetic: a 1080-pixel-wide screen gives a chart height of 1080 * 3 / 4 = 810.
        layoutParams.height = width * 3 / 4;
        mVB.radarView.setLayoutParams(layoutParams);
        mVB.radarView.setDataList(dataList);

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void click(View v) {
        // Clicks arrive through the binding set up in initView: "more" shows the action sheet and
        // back finishes.
        switch (v.getId()) {
            case R.id.relative_more:
                bottomSheetDialog.show();
                break;
            case R.id.relative_back:
                finish();
                break;
        }
    }

    /**
     * This sheet offers only edit, history and close; it has no sharing entries.
     */
    private void setBottomDialog() {
        View dialogView;
        TextView cancelTextView;
        LinearLayout evaluationEditLinear;
        LinearLayout evaluationHistoryLinear;
        RelativeLayout relativeFinish;
        bottomSheetDialog = new BottomSheetDialog(this);
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_evaluation_class_result, null);
        bottomSheetDialog.setContentView(dialogView);
        cancelTextView = (TextView) dialogView.findViewById(R.id.cancel);
        evaluationEditLinear = (LinearLayout) dialogView.findViewById(R.id.evaluation_edit);
        evaluationHistoryLinear = (LinearLayout) dialogView.findViewById(R.id.evaluation_history);
        relativeFinish = (RelativeLayout) dialogView.findViewById(R.id.relative_finish);
        relativeFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });


        evaluationEditLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditEvaluationFirstActivity.mStartActivity(ClassCaseActivity.this);

            }
        });
        evaluationHistoryLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterRecordActivity.mStartActivity(ClassCaseActivity.this);

            }
        });

    }

    @Override
    public void onBackPressed() {
        // An open drop-down absorbs the first back press, and only a second press leaves the
        // screen.
        if (mVB.dropDownMenu.isShowing()) {
            mVB.dropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }


}
