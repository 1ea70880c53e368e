/*
 * Shows one class's attendance records for one date, filtered through a one-tab drop-down with
 * three sort choices. Records load by date, campus, class number and sort index; picking a sort
 * option or swiping reloads them. Tapping a row header opens
 * StuManageAtteTeacherHandleAtteActivity for a result, and the returned record is written back
 * into the shared datas list. Tapping a leave-type control sends the row's current values to the
 * server and posts an event on success. DropDownHelper owns the popup grid, and its selected index
 * becomes sortType.
 */
package cn.melrovel.teacherapp.module.stumanage.atte.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.app.App;
import cn.melrovel.teacherapp.databinding.StuManageAtteActivityRecordListPerdayByclassBinding;
import cn.melrovel.teacherapp.model.Empty;
import cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteItemAtteRecordBean;
import cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteRecordListPerDayBean;
import cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteSortTypeBean;
import cn.melrovel.teacherapp.module.stumanage.atte.model.event.StuManageAtteTeacherHandleAtteSuccEvent;
import cn.melrovel.teacherapp.module.stumanage.atte.view.adapter.StuManageAtteRecordListPerDayByClassAdapter;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.view.dropdownmenu.DropDownAdapter;
import cn.melrovel.teacherapp.ui.view.dropdownmenu.DropDownMenu;
import cn.melrovel.teacherapp.utils.HintUtil;
import cn.melrovel.teacherapp.utils.ViewUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.ToastUtil;
import com.common.module.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 按天按班级显示考勤记录
 */
public class StuManageAtteRecordListPerDayByClassActivity extends BaseActivity<StuManageAtteActivityRecordListPerdayByclassBinding> {

    private StuManageAtteRecordListPerDayByClassAdapter adapter;
    private String date;
    private String classNo;
    private String className;
    /**
     * Index of the chosen sort option, sent as the "sort" parameter: 0 for all, 1 for
     * asked-for-leave, 2 for not asked. It starts at 0.
     */
    private int sortType;
    private static final String BUNDLE_KEY_DATE = "date";
    private static final String BUNDLE_KEY_CLASS_NO = "class_no";
    private static final String BUNDLE_KEY_CLASS_NAME = "class_name";
    /**
     * REQUEST_CODE and RESULT_CODE must both match in onActivityResult before a returned record is
     * applied.
     */
    private DropDownHelper dropDownHelper;
    public static final int REQUEST_CODE = 1;
    public static final int RESULT_CODE = 2;
    /**
     * Row index taken from the last accepted result.
     */
    private int position;

    public static void start(@NonNull Context context, String date, String classNo, String className) {

        Intent intent = new Intent(context, StuManageAtteRecordListPerDayByClassActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_DATE, date);
        bundle.putString(BUNDLE_KEY_CLASS_NO, classNo);
        bundle.putString(BUNDLE_KEY_CLASS_NAME, className);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.stu_manage_atte_activity_record_list_perday_byclass;
    }

    @Override
    protected void initView() {
        // The layout is measured by hand so the swipe layout has a size before its first layout
        // pass.
        mVB.swipeRefreshLayout.measure(0, 0);

        // The helper must be created and its menu built before initData, because
        // requestSortTypeList uses its adapter and setListener uses its grid.
        dropDownHelper = new DropDownHelper(this, mVB.dropDownMenu);
        dropDownHelper.initDropDownMenu();
    }

    @Override
    protected void initData() {
        mVB.setActivity(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            date = bundle.getString(BUNDLE_KEY_DATE);
            classNo = bundle.getString(BUNDLE_KEY_CLASS_NO);
            className = bundle.getString(BUNDLE_KEY_CLASS_NAME);
        }
        mVB.tvTitle.setText(className);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mVB.recyclerView.setLayoutManager(layoutManager);
        adapter = new StuManageAtteRecordListPerDayByClassAdapter(this);
        mVB.recyclerView.setAdapter(adapter);

        adapter.setItemHeaderClickListener(itemHeaderClickListener);
        adapter.setItemLeaveTypeClickListener(itemLeaveTypeClickListener);

        // Fills the drop-down with the three options and selects position 0 before the first load.
        requestSortTypeList();
        requestData();
    }

    @Override
    protected void setListener() {
        mVB.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StuManageAtteRecordListPerDayByClassActivity.this.onBackPressed();
            }
        });

        ViewUtil.setSwipeRefreshLayout(mVB.swipeRefreshLayout, new ViewUtil.RefreshListener() {
            @Override
            public void onRefreshListener() {
                requestData();
            }
        });

        dropDownHelper.setListener();

    }

    @Override
    public void click(View v) {

    }

    public void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("date", date);
        map.put("tbCampusId", UserUtil.getTbCampusId(this));
        map.put("classNo", classNo);
        // For example, sortType 2 is sent as "2".
        map.put("sort", sortType + "");

        addSubscription(Api.Builder.getTeachService().getAllStuAtteRecordPerDay(map),
                new ApiCallback<BaseModel<StuManageAtteRecordListPerDayBean>>(mContext) {
                    @Override
                    public void onSuccess(BaseModel<StuManageAtteRecordListPerDayBean> model) {
                        StuManageAtteRecordListPerDayBean bean = model.getResult();
                        setData(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showHintView(-1);
                        ToastUtil.showToast(getString(R.string.get_data_error));
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        ViewUtil.completeRefreshOrLoadMore(mVB.recyclerView, mVB.swipeRefreshLayout);
                    }
                });
    }

    /**
     * Last list from the server. onActivityResult edits its entries in place by row index.
     */
    List<StuManageAtteItemAtteRecordBean> datas;

    /**
     * An empty or null list shows the hint view, and the list is still handed to the adapter.
     */
    public void setData(StuManageAtteRecordListPerDayBean bean) {
        datas = bean.getDatas();
        if (datas != null && datas.size() != 0) {
            adapter.refresh(datas);
        } else {
            showHintView(-1);
            adapter.refresh(datas);
        }
    }

    /**
     * Sends the tapped row's leave values, plus class, date, campus and teacher ids, to
     * teacherDealAttendance. On success it redraws only that row and posts
     * StuManageAtteTeacherHandleAtteSuccEvent.
     */
    private StuManageAtteRecordListPerDayByClassAdapter.OnItemLeaveTypeClickListener itemLeaveTypeClickListener = new StuManageAtteRecordListPerDayByClassAdapter.OnItemLeaveTypeClickListener() {
        @Override
        public void onItemLeaveTypeClick(final int position, StuManageAtteItemAtteRecordBean bean) {

            // intReason is derived from the bean's intReason string through getIntReason, which
            // sums comma-separated ids.
            Map<String, String> map = new HashMap<>();
            map.put("className", className);
            map.put("classNo", classNo);
            map.put("date", date);
            map.put("intReason", getIntReason(bean.getIntReason()));
            map.put("leaveReason", bean.getLeaveReason());
            map.put("leaveType", "" + bean.getLeaveType());
            map.put("noonType", "" + bean.getNoonType());
            map.put("stuName", bean.getStuName());
            map.put("stuNo", bean.getStuNo());
            map.put("tbCampusId", UserUtil.getTbCampusId(App.getInstance()));
            map.put("tbTeacherId", UserUtil.getTbTeacherId(App.getInstance()));

            addSubscription(Api.Builder.getTeachService().teacherDealAttendance(map),
                    new ApiCallback<BaseModel<Empty>>(mContext) {
                        @Override
                        public void onSuccess(BaseModel<Empty> model) {
                            adapter.notifyItemChanged(position);
                            ToastUtil.showToast(getString(R.string.atte_modify_success));
                            EventBus.getDefault().post(new StuManageAtteTeacherHandleAtteSuccEvent());
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    };


    /**
     * Scratch list that getIntReason clears and refills on each call.
     */
    List<String> sickLeaveReasonIdList = new ArrayList<>();

    /**
     * A value with a comma is trimmed, split on commas, and its parts are parsed as integers and
     * summed. For example, "1,2,4" gives "7". A value without a comma is returned as it is, so "3"
     * stays "3". The input must not be null.
     */
    private String getIntReason(String leaveReason) {
        sickLeaveReasonIdList.clear();
        String reason = null;
        if (leaveReason.contains(",")) {
            String[] reasons = leaveReason.trim().split(",");
            for (int i = 0; i < reasons.length; i++) {
                sickLeaveReasonIdList.add(reasons[i]);
            }
            int reasonIntId = 0;
            for (int i = 0; i < sickLeaveReasonIdList.size(); i++) {
                reasonIntId += Integer.valueOf(sickLeaveReasonIdList.get(i));
            }
            reason = String.valueOf(reasonIntId);
        } else {
            reason = leaveReason;
        }
        return reason;
    }


    /**
     * Opens the handling screen with the row's bean, date, class name, class number and row index.
     * The index comes back in the result, so onActivityResult can find the same entry in datas.
     */
    private StuManageAtteRecordListPerDayByClassAdapter.OnItemHeaderClickListener itemHeaderClickListener = new StuManageAtteRecordListPerDayByClassAdapter.OnItemHeaderClickListener() {
        @Override
        public void onItemClick(int position, StuManageAtteItemAtteRecordBean bean) {
            Intent intent = new Intent(mContext, StuManageAtteTeacherHandleAtteActivity.class);
            intent.putExtra("bean", bean);
            intent.putExtra("date", date);
            intent.putExtra("class_name", className);
            intent.putExtra("class_no", classNo);
            intent.putExtra("position", position);
            startActivityForResult(intent, REQUEST_CODE);
        }
    };

    /**
     * The list is built locally, not fetched. The ids 0, 1 and 2 match the list positions, so a
     * grid position can be used directly as the sort value.
     */
    private void requestSortTypeList() {

        List<StuManageAtteSortTypeBean> sortTypeList = new ArrayList<>();
        StuManageAtteSortTypeBean sortTypeModel0 = new StuManageAtteSortTypeBean();
        sortTypeModel0.setName(getString(R.string.atte_all));
        sortTypeModel0.setId(0);

        StuManageAtteSortTypeBean sortTypeModel1 = new StuManageAtteSortTypeBean();
        sortTypeModel1.setName(getString(R.string.atte_has_ask_for_leave));
        sortTypeModel1.setId(1);

        StuManageAtteSortTypeBean sortTypeModel2 = new StuManageAtteSortTypeBean();
        sortTypeModel2.setName(getString(R.string.atte_no_ask_for_leave));
        sortTypeModel2.setId(2);

        sortTypeList.add(sortTypeModel0);
        sortTypeList.add(sortTypeModel1);
        sortTypeList.add(sortTypeModel2);

        // Selects whatever sortTypePosition holds, which is 0 on first use.
        setSortTypeData(sortTypeList, dropDownHelper.sortTypePosition);
    }

    /**
     * Holds the drop-down state. sortTypePosition and sortTypeNames stay in step with the grid
     * adapter's checked item and the tab text.
     */
    class DropDownHelper {
        DropDownMenu dropDownMenu;
        Context context;


        DropDownHelper(Context context, DropDownMenu dropDownMenu) {
            this.context = context;
            this.dropDownMenu = dropDownMenu;
        }

        private GridView lvSortType;
        private List<View> popupViews = new ArrayList<>();
        private DropDownAdapter sortTypeAdapter;

        private int sortTypePosition;
        List<String> sortTypeNames = new ArrayList<>();
        List<StuManageAtteSortTypeBean> sortTypeModels;

        /**
         * Builds a three-column grid as the only popup view, with one tab whose text
         * setSortTypeData fills in later.
         */
        private void initDropDownMenu() {

            lvSortType = new GridView(context);
            lvSortType.setNumColumns(3);
            lvSortType.setHorizontalSpacing(SizeUtils.dp2px(15));

            sortTypeAdapter = new DropDownAdapter(context);
            lvSortType.setAdapter(sortTypeAdapter);
            // flList is then detached from its LinearLayout parent so that setDropDownMenu can
            // take it as the menu's content view.
            popupViews.add(lvSortType);
            ((LinearLayout) mVB.flList.getParent()).removeView(mVB.flList);

            List<String> tabs = new ArrayList<>();
            tabs.add("");

            mVB.dropDownMenu.setDropDownMenu(tabs, popupViews, mVB.flList);

        }


        /**
         * The identity check skips rebuilding the names when the same list object is passed again.
         * The position must be a valid index into sortTypeNames.
         */
        void setSortTypeData(List<StuManageAtteSortTypeBean> models, int sortTypePosition) {
            if (sortTypeModels != models) {
                sortTypeModels = models;
                sortTypeNames.clear();
                for (StuManageAtteSortTypeBean model : models) {
                    sortTypeNames.add(model.getName());
                }
                sortTypeAdapter.setData(sortTypeNames);
            }

            // The checked grid item, the menu's default value and the tab text are all set from
            // the same name, so they agree.
            this.sortTypePosition = sortTypePosition;
            sortTypeAdapter.setCheckItem(sortTypePosition);

            String name = sortTypeNames.get(sortTypePosition);
            dropDownMenu.setFirstMenuDefaultValue(name);
            dropDownMenu.setTabText(name);
        }

        /**
         * A tap updates the check mark and tab text, closes the popup, and then reloads with the
         * tapped position as sortType.
         */
        void setListener() {
            lvSortType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    sortTypePosition = position;
                    sortTypeAdapter.setCheckItem(position);
                    dropDownMenu.setTabText(sortTypeNames.get(position));
                    dropDownMenu.closeMenu();
                    sortTypeItemClick(position);
                }
            });
        }
    }

    /**
     * Public wrapper that delegates to the helper.
     */
    public void setSortTypeData(List<StuManageAtteSortTypeBean> models, int sortTypePosition) {
        dropDownHelper.setSortTypeData(models, sortTypePosition);
    }

    /**
     * The position is used directly as the "sort" value before reloading.
     */
    private void sortTypeItemClick(int position) {
        sortType = position;
        requestData();

    }

    /**
     * The hint callback is empty, so tapping the hint does not reload; only a swipe or a sort
     * change does.
     */
    public void showHintView(int hintViewType) {
        mHintView = HintUtil.getInstance().getHintViewSwl(hintViewType, mHintView, "", getWindow(), mVB.recyclerView, new HintUtil.Callback() {
            @Override
            public void onCallback() {
            }
        });
    }

    /**
     * Back closes an open drop-down first; only a second press leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (mVB.dropDownMenu.isShowing()) {
            mVB.dropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A null data intent is ignored, so cancelling with no data keeps the list as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;

        if (requestCode == StuManageAtteRecordListPerDayByClassActivity.REQUEST_CODE && resultCode == StuManageAtteRecordListPerDayByClassActivity.RESULT_CODE) {
            // A missing "position" extra defaults to row 0.
            position = data.getIntExtra("position", 0);
            StuManageAtteItemAtteRecordBean bean = data.getParcelableExtra("bean");

            // Copies the edited leave fields into the stored entry, resets fromType to 0 and
            // refreshes the adapter with the same list. This needs datas to be loaded and the
            // position to be in range.
            datas.get(position).setLeaveType(bean.getLeaveType());
            datas.get(position).setIntReason(bean.getIntReason());
            datas.get(position).setLeaveReason(bean.getLeaveReason());
            datas.get(position).setNoonType(bean.getNoonType());
            datas.get(position).setFromType(0);

            adapter.refresh(datas);
        }


    }
}
