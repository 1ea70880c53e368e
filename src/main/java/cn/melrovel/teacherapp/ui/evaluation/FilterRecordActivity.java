/*
 * Shows a paged list of evaluation records grouped under date headers, with a drop-down panel for
 * filtering by class, student and domain. At startup, initData requests the first page of records
 * and, separately, the class and student list. That second response fills classList, stuList and
 * domainList and passes three Title rows to DropDownHelper's menu adapter. Menu taps change the
 * selected* lists, and closing the menu resets pageIndex to 1 and requests again, with
 * appendParams turning the selections into comma-joined id strings. Each page goes through
 * setReordData, which flattens it into header and content items; pageIndex and timeList are shared
 * by refresh, load-more and filter reloads.
 */
package cn.melrovel.teacherapp.ui.evaluation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.filterrecord.FilterRecordListAdapter;
import cn.melrovel.teacherapp.adapter.filterrecord.FilterRecordMenuAdapter;
import cn.melrovel.teacherapp.databinding.ActivityFilterRecordBinding;
import cn.melrovel.teacherapp.model.ClassAndStuListSimpleBean;
import cn.melrovel.teacherapp.model.ClassSimpleBean;
import cn.melrovel.teacherapp.model.DomainSimpleBean;
import cn.melrovel.teacherapp.model.EvaluationStuListBean;
import cn.melrovel.teacherapp.model.FilterRecordItemContentBean;
import cn.melrovel.teacherapp.model.FilterRecordItemTimeBean;
import cn.melrovel.teacherapp.model.FilterRecordListBean;
import cn.melrovel.teacherapp.model.IFilterRecordItem;
import cn.melrovel.teacherapp.model.StudentSimpleBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.view.dropdownmenu.DropDownMenu;
import cn.melrovel.teacherapp.utils.HintUtil;
import cn.melrovel.teacherapp.utils.ViewUtil;

import com.common.module.base.BaseActivity;
import com.common.module.recyclerview.XRecyclerView;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FilterRecordActivity extends BaseActivity<ActivityFilterRecordBinding> {

    private FilterRecordListAdapter adapter;
    /**
     * Raw records of the most recent page only; each response replaces it before it is flattened.
     */
    List<FilterRecordListBean.ItemRecordBean> datas;
    /**
     * Page count derived from the server total with a page size of 20; onLoadMore compares
     * pageIndex against it to decide when to stop.
     */
    int totalPage;
    /**
     * Scratch list rebuilt for every page and then appended to the adapter; it is cleared first so
     * only the new page's items are added.
     */
    List<IFilterRecordItem> adaterDatas = new ArrayList<>();
    List<ClassSimpleBean> classList = new ArrayList<>();
    List<StudentSimpleBean> stuList = new ArrayList<>();
    /**
     * Filled from two resource arrays by index, so the positions reported by onDomainSelected map
     * directly onto this list.
     */
    List<DomainSimpleBean> domainList = new ArrayList<>();
    /**
     * An empty selected list means no filter on that dimension, because appendParams then sends an
     * empty string for it.
     */
    List<DomainSimpleBean> selectedDomainList = new ArrayList<>();
    List<ClassSimpleBean> selectedClassList = new ArrayList<>();
    List<StudentSimpleBean> selectedStuList = new ArrayList<>();
    /**
     * Reused builders; appendParams resets their length to 0 before each request so earlier ids
     * never carry over.
     */
    StringBuilder classBuilder = new StringBuilder();
    StringBuilder stuBuilder = new StringBuilder();
    StringBuilder domainBuilder = new StringBuilder();
    /**
     * Next page to request, starting at 1; setReordData advances it after a first page with
     * results or after any later page.
     */
    private int pageIndex = 1;

    private DropDownHelper dropDownHelper;

    /**
     * Set by any class tap that gets past the early return, and used in onStuSelected to pick
     * whether the "全部" entry of tmpStuList or of stuList gets cleared.
     */
    private boolean classChanged;

    /**
     * Header row in the filter menu; subItemType tells the menu adapter which of the class,
     * student or domain lists belongs under it.
     */
    public static class Title {
        public static final int TYPE_CLASS = 1;
        public static final int TYPE_STU = 2;
        public static final int TYPE_DOMAIN = 3;

        public String name;
        /**
         * 子项类型
         */
        public int subItemType;

        public Title(String name, int subItemType) {
            this.name = name;
            this.subItemType = subItemType;
        }
    }
    private List<EvaluationStuListBean.ClassListEntity> mClassList;

    public static void mStartActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, FilterRecordActivity.class));
    }

    @Override
    protected void initView() {
        // The swipe layout is measured before setRefreshing(true) so the spinner can appear while
        // the first request is pending, before the normal layout pass.
        mVB.swipeRefreshLayout.measure(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mVB.swipeRefreshLayout.setRefreshing(true);
        // The helper has to exist before the class and student response reaches setSortTypeData,
        // which forwards to it.
        dropDownHelper = new DropDownHelper(this, mVB.dropDownMenu);
        dropDownHelper.initDropDownMenu();
    }

    @Override
    protected void initData() {
        mVB.setActivity(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mVB.recyclerView.setLayoutManager(layoutManager);
        adapter = new FilterRecordListAdapter();
        adapter.setOnItemRecordClickListener(onItemRecordClickListener);
        mVB.recyclerView.setAdapter(adapter);
        // The two requests run independently; the record list does not wait for the filter data.
        requestRecordList();
        requestClassAndStus();
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_filter_record;
    }

    @Override
    public void click(View view) {

    }

    /**
     * 删除评价
     *
     * @param stuNormId
     * @param position
     */
    private void deleteEvaluation(int stuNormId, final int position) {
        // Only the evaluation's stuNormId is sent. The row at position is removed locally only
        // when the return code is 0; any other code shows nothing.
        Map<String, Object> map = new HashMap<>();
        map.put("stuNormId", stuNormId);
        addSubscription(Api.Builder.getToolService().deleteStuScore(map), new ApiCallback<BaseModel<Object>>(mContext) {
            @Override
            public void onSuccess(BaseModel<Object> model) {
                if (model.getReturncode() == 0) {
                    ToastUtil.showToast("删除成功");
                    adapter.doDelete(position);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.showToast("删除失败");
            }
        });
    }



    @Override
    protected void setListener() {
        (mVB.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //刷新
        ViewUtil.setSwipeRefreshLayout(mVB.swipeRefreshLayout, new ViewUtil.RefreshListener() {
            @Override
            public void onRefreshListener() {
                requestRecordList();
            }
        });
        //刷新
        ViewUtil.setSwipeRefreshLayout(mVB.swipeRefreshLayout, new ViewUtil.RefreshListener() {
            @Override
            public void onRefreshListener() {
                pageIndex = 1;
                timeList.clear();
                requestRecordList();
            }
        });
        mVB.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // pageIndex already points to the next page. For example, with totalPage 3,
                // loading page 3 leaves pageIndex at 4, so the next load-more only ends the list.
                if (pageIndex > totalPage) {
                    mVB.recyclerView.loadMoreEnd();
                } else {
                    requestRecordList();
                }
            }
        });

    }





    /**
     * Sends the current filter selections with a fixed page size of 20, which must match the 20
     * that setReordData uses to compute totalPage.
     */
    public void requestRecordList() {
        Map map = new HashMap();
        appendParams();
        map.put("classIds", classBuilder.toString());
        map.put("dicDomainIds", domainBuilder.toString());
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", "20");
        map.put("stuIds", stuBuilder.toString());

        addSubscription(Api.Builder.getPhotoToolService().getScoreList(map),
                new ApiCallback<BaseModel<FilterRecordListBean>>(mContext) {

            @Override
            public void onSuccess(BaseModel<FilterRecordListBean> model) {
                FilterRecordListBean result = model.getResult();
                setReordData(result);
            }

            @Override
            public void onError(Throwable e) {
                // Any failure shows the hint view over the list; onCompleted then stops both the
                // refresh and the load-more indicators.
                showHintView(-1);
                e.printStackTrace();
                ToastUtil.showToast("获取数据失败");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                ViewUtil.completeRefreshOrLoadMore(mVB.recyclerView, mVB.swipeRefreshLayout);
            }
        });
    }

    /**
     * The response feeds the filter menu rather than the record list, but failures use the same
     * hint view and indicators.
     */
    public void requestClassAndStus() {
        addSubscription(Api.Builder.getStudentListService().getStuListInEvaluation(),
                new ApiCallback<BaseModel<ClassAndStuListSimpleBean>>(mContext) {

                    @Override
                    public void onSuccess(BaseModel<ClassAndStuListSimpleBean> model) {

                        ClassAndStuListSimpleBean result = model.getResult();
                        splitAndFullClassStuData(result);

                    }

                    @Override
                    public void onError(Throwable e) {
                        showHintView(-1);
                        e.printStackTrace();
                        ToastUtil.showToast("获取数据失败");
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        ViewUtil.completeRefreshOrLoadMore(mVB.recyclerView, mVB.swipeRefreshLayout);
                    }
                });
    }

    /**
     * Pairs ids and names by index, so the names array must be at least as long as the ids array.
     * It appends, which is why splitAndFullClassStuData clears domainList first.
     */
    private void getDomainList() {
        String[] domainIds = getResources().getStringArray(R.array.domain_id_list);
        String[] domainNames = getResources().getStringArray(R.array.domain_name_list);
        for (int i = 0; i < domainIds.length; i++) {
            DomainSimpleBean bean = new DomainSimpleBean();
            bean.setId(domainIds[i]);
            bean.setName(domainNames[i]);
            domainList.add(bean);
        }
    }

    /**
     * Page 1 replaces everything: the scratch list, the adapter contents and the known dates. A
     * total of 0 shows the empty hint and leaves pageIndex at 1. Later pages are appended after
     * the existing rows.
     */
    public void setReordData(FilterRecordListBean bean) {
        datas = bean.getStuList();
        int total = bean.getTotal();
        totalPage = getTotalPage(total, 20);
        if (pageIndex == 1) {
            adaterDatas.clear();
            adapter.clearData();
            timeList.clear();
            splitAndFullRecordDatas();
            adapter.addModels(adaterDatas);
            if (total == 0) {
                showHintView(-1);
            } else {
                pageIndex++;
            }
        } else {
            adaterDatas.clear();
            splitAndFullRecordDatas();
            adapter.addModels(adaterDatas);
            pageIndex++;
        }


    }

    /**
     * Dates that already have a header in the list. It persists across pages, so a page whose
     * first record shares the last date of the previous page gets no second header for that date.
     */
    List<String> timeList = new ArrayList<>();


    /**
     * Expects the records to be ordered by date so that equal dates sit next to each other. For
     * example, dates A, A, B give header A, record, record, header B, record. Headers inside a
     * page are added whenever neighbouring dates differ, without checking timeList.
     */
    private void splitAndFullRecordDatas() {
        if (null == datas || datas.size() == 0) {
            return;
        }

        //添加首个头，再根据头添加列表数据
        FilterRecordItemTimeBean bean = new FilterRecordItemTimeBean();
        bean.setTime(datas.get(0).getCreateTimeYMD());
        if (!timeList.contains(datas.get(0).getCreateTimeYMD())) {
            timeList.add(datas.get(0).getCreateTimeYMD());
            adaterDatas.add(bean);
        }
        for (int i = 0; i < datas.size(); i++) {
            FilterRecordItemContentBean contentBean = new FilterRecordItemContentBean();
            contentBean.setStuName(datas.get(i).getStuName());
            contentBean.setRecord(datas.get(i).getRecord());
            contentBean.setDicDomainId(datas.get(i).getDicDomainId());
            contentBean.setDicDomainName(datas.get(i).getDicDomainName());
            contentBean.setClassName(datas.get(i).getClassName());
            contentBean.setCreateTime(datas.get(i).getCreateTimeYMD());
            contentBean.setStuNormId(datas.get(i).getStuNormId());
            contentBean.setClassId(datas.get(i).getClassId());
            contentBean.setStatus(datas.get(i).getStatus());
            contentBean.setStuId(datas.get(i).getStuId());
            contentBean.setUserId(datas.get(i).getUserId());
            contentBean.setUsername(datas.get(i).getUsername());
            adaterDatas.add(contentBean);
            if (i != datas.size() - 1) {
                if (!datas.get(i).getCreateTimeYMD().equals(datas.get(i + 1).getCreateTimeYMD())) {
                    FilterRecordItemTimeBean timeBean = new FilterRecordItemTimeBean();
                    timeBean.setTime(datas.get(i + 1).getCreateTimeYMD());
                    timeList.add(datas.get(i + 1).getCreateTimeYMD());
                    adaterDatas.add(timeBean);
                }
            }
        }

    }


    /**
     * Rebuilds the menu data. Index 0 of both classList and stuList is a "全部" entry with an empty
     * id that starts selected, and stuList then holds every student of every class.
     */
    private void splitAndFullClassStuData(ClassAndStuListSimpleBean bean) {
        classList.clear();
        stuList.clear();
        domainList.clear();
        ClassSimpleBean classAll = new ClassSimpleBean();
        classAll.setClassId("");
        classAll.setClassName("全部");
        classAll.isSelected = true;
        classList.add(classAll);

        StudentSimpleBean stuAll = new StudentSimpleBean();
        stuAll.setStuId("");
        stuAll.setStuName("全部");
        stuAll.isSelected = true;
        stuList.add(stuAll);
        for (int i = 0; i < bean.getClassList().size(); i++) {
            // Each class item is cast to ClassSimpleBean, so the list must hold only that type.
            ClassSimpleBean classBean = (ClassSimpleBean) bean.getClassList().get(i);
            classList.add(classBean);
            stuList.addAll(((ClassSimpleBean) bean.getClassList().get(i)).getStuList());
        }
        getDomainList();
        // configureRecyclerView's span lookup reads cacheList by adapter position, so this list
        // has to match the rows the menu adapter lays out.
        cacheList.clear();
        cacheList.add(new Title("班级", Title.TYPE_CLASS));
        cacheList.add(new Title("学生", Title.TYPE_STU));
        cacheList.add(new Title("领域", Title.TYPE_DOMAIN));
        setSortTypeData(cacheList);

    }

    List<Object> cacheList = new ArrayList<>();

    public void setSortTypeData(List<Object> list) {
        dropDownHelper.setSortTypeData(list);
    }

    /**
     * Joins the selected ids with commas. For example, classes with ids 3 and 7 give "3,7", and an
     * empty selection leaves the builder as an empty string.
     */
    private void appendParams() {
        classBuilder.setLength(0);
        stuBuilder.setLength(0);
        domainBuilder.setLength(0);
        if (selectedClassList.size() > 0) {
            for (int i = 0; i < selectedClassList.size(); i++) {
                classBuilder.append(selectedClassList.get(i).getClassId());
                if (i != selectedClassList.size() - 1) {
                    classBuilder.append(",");
                }
            }
        }

        if (selectedStuList.size() > 0) {
            for (int i = 0; i < selectedStuList.size(); i++) {
                stuBuilder.append(selectedStuList.get(i).getStuId());
                if (i != selectedStuList.size() - 1) {
                    stuBuilder.append(",");
                }
            }
        }

        if (selectedDomainList.size() > 0) {
            for (int i = 0; i < selectedDomainList.size(); i++) {
                domainBuilder.append(selectedDomainList.get(i).getId());
                if (i != selectedDomainList.size() - 1) {
                    domainBuilder.append(",");
                }
            }
        }
    }

    public void showHintView(int type) {
        mHintView = HintUtil.getInstance().getHintViewSwl(
                type, mHintView, "",
                getWindow(),
                (mVB.recyclerView),
                new HintUtil.Callback() {
                    @Override
                    public void onCallback() {
                    }
                });
    }


    /**
     * Owns the filter popup: one RecyclerView backed by FilterRecordMenuAdapter, whose select
     * callbacks edit the activity's selected lists and isSelected flags.
     */
    class DropDownHelper {

        Context context;
        DropDownMenu dropDownMenu;
        private RecyclerView lvSortType;
        private FilterRecordMenuAdapter sortTypeAdapter;
        private List<View> popupViews = new ArrayList<>();

        /**
         * Student entries for the class picked last, headed by its own new "全部" entry. After a
         * class tap it replaces stuList in the menu.
         */
        List<StudentSimpleBean> tmpStuList;

        /**
         * Closing the menu always reloads from page 1 with the current selections, so setReordData
         * replaces the list instead of appending.
         */
        DropDownMenu.OnCloseMenuListener closeMenuListener = new DropDownMenu.OnCloseMenuListener() {//下拉栏关闭监听

            @Override
            public void closeMenu() {
                pageIndex = 1;
                requestRecordList();
            }
        };

        FilterRecordMenuAdapter.OnSelectListener onSelectListener = new FilterRecordMenuAdapter.OnSelectListener() {//筛选项选择监听
            @Override
            public void onClassSelected(ClassSimpleBean bean) {
                // Tapping the "全部" class while it is already marked only empties the class
                // selection and returns, leaving the students and flags untouched.
                if (TextUtils.isEmpty(bean.getClassId()) && bean.isSelected) {
                    selectedClassList.clear();
                    return;
                }
                // Single choice: the tapped class toggles and every other entry, including index
                // 0, is deselected. An unselected "全部" matches index 0, so its empty id enters
                // selectedClassList. The student selection is dropped on every class change.
                classChanged = true;
                selectedStuList.clear();
                for (int i = 0; i < classList.size(); i++) {
                    if (classList.get(i).getClassId().equals(bean.getClassId())) {
                        if (classList.get(i).isSelected) {
                            classList.get(i).isSelected = false;
                            if (selectedClassList.contains(classList.get(i))) {
                                selectedClassList.remove(classList.get(i));
                            }
                        } else {
                            classList.get(i).isSelected = true;
                            if (!selectedClassList.contains(classList.get(i))) {
                                selectedClassList.add(classList.get(i));
                            }
                        }
                    } else {
                        classList.get(i).isSelected = false;
                        if (selectedClassList.contains(classList.get(i))) {
                            selectedClassList.remove(classList.get(i));
                        }
                    }
                }
                // The student section is rebuilt for the tapped class's id, whether this tap
                // selected or deselected it.
                refreshStuList(bean);

                sortTypeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onStuSelected(StudentSimpleBean bean) {
                // Tapping "全部" while it is marked does nothing. Tapping it while unmarked marks it
                // and clears every individual student choice.
                if (TextUtils.isEmpty(bean.getStuId()) && bean.isSelected) {
                    return;
                }
                if (TextUtils.isEmpty(bean.getStuId()) && !bean.isSelected) {
                    bean.isSelected = true;
                    selectedStuList.clear();
                    for (int i = 1; i < stuList.size(); i++) {
                        stuList.get(i).isSelected = false;
                    }
                    sortTypeAdapter.notifyDataSetChanged();
                    return;
                }
                // Choosing a single student unmarks the "全部" head of whichever list the menu is
                // showing: tmpStuList after a class change, otherwise stuList.
                if (classChanged) {
                    tmpStuList.get(0).isSelected = false;
                } else {
                    stuList.get(0).isSelected = false;
                }
                // Students are multi-select; each tap toggles one entry, and the contains checks
                // keep selectedStuList free of duplicates.
                if (bean.isSelected) {
                    bean.isSelected = false;
                    if (selectedStuList.contains(bean)) {
                        selectedStuList.remove(bean);
                    }
                } else {
                    bean.isSelected = true;
                    if (!selectedStuList.contains(bean)) {
                        selectedStuList.add(bean);
                    }
                }
                sortTypeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDomainSelected(Set<Integer> integers) {
                selectedDomainList.clear();
                if (integers.isEmpty()) {
                    return;
                }
                for (Integer i : integers) {
                    DomainSimpleBean bean = domainList.get(i);
                    selectedDomainList.add(bean);
                }

            }
        };




        DropDownHelper(Context context, DropDownMenu dropDownMenu) {
            this.context = context;
            this.dropDownMenu = dropDownMenu;
        }

        /**
         * Swaps a freshly built student list into the adapter's student section. The new list is
         * assigned right after the clear, so the clear only empties the previous list object.
         */
        private void refreshStuList(ClassSimpleBean bean) {
            if (tmpStuList == null) {
                tmpStuList = new ArrayList();
            }
            tmpStuList.clear();
            tmpStuList = findStuListByClassId(bean.getClassId());
            sortTypeAdapter.replaceSubModels(tmpStuList, Title.TYPE_STU);
        }


        /**
         * Builds a single popup page for the drop-down menu and hands it the list container as
         * content.
         */
        private void initDropDownMenu() {

            lvSortType = new RecyclerView(context);
            dropDownMenu.setOnCloseMenuListener(closeMenuListener);//给DropDownMenu设置了关闭的监听事件
            sortTypeAdapter = new FilterRecordMenuAdapter();
            sortTypeAdapter.setOnSelectListener(onSelectListener);
            lvSortType.setAdapter(sortTypeAdapter);

            popupViews.add(lvSortType);

            // A view can have only one parent in Android, so flList is detached before
            // DropDownMenu adds it to its own layout.
            LinearLayout parent = (LinearLayout) mVB.flList.getParent();
            parent.removeView(mVB.flList);

            List<String> tabText = new ArrayList<>();
            // One tab with empty text; setSortTypeData later sets its text to "筛选" once the filter
            // data arrives.
            tabText.add("");
            mVB.dropDownMenu.setDropDownMenu(tabText, popupViews, mVB.flList);

        }

        private void configureRecyclerView(Context context) {
            // Four-column grid: Title rows and ArrayList rows span all four columns, class and
            // student items take one column each, and any other type gets a span of 0.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    Object object = cacheList.get(position);
                    if (object instanceof Title) {
                        //标题行显示四列
                        return 4;
                    } else if (object instanceof ArrayList) {
                        //列表行显示四列
                        return 4;
                    } else if (object instanceof StudentSimpleBean) {
                        //占据一列
                        return 1;
                    } else if (object instanceof ClassSimpleBean) {
                        //占据一列
                        return 1;
                    } else {
                        return 0;
                    }
                }

            });
            lvSortType.setLayoutManager(gridLayoutManager);
        }


        /**
         * Always starts with a new "全部" entry. An empty id collects students from every class
         * after index 0; otherwise it takes only the matching class's students. Each returned
         * student is unmarked, and since these are the same objects held in stuList, their flags
         * change there too.
         */
        private List<StudentSimpleBean> findStuListByClassId(String classId) {
            List<StudentSimpleBean> stuResult = new ArrayList<>();
            StudentSimpleBean bean = new StudentSimpleBean();
            bean.setStuId("");
            bean.setStuName("全部");
            bean.isSelected = true;
            stuResult.add(bean);
            if (TextUtils.isEmpty(classId)) {
                for (int i = 1; i < classList.size(); i++) {
                    List<StudentSimpleBean> classStudent = classList.get(i).getStuList();
                    if (classStudent != null && classStudent.size() != 0) {
                        for (int j = 0; j < classStudent.size(); j++) {
                            classStudent.get(j).isSelected = false;
                            stuResult.add(classStudent.get(j));
                        }
                    }
                }
                return stuResult;
            }

            for (int i = 1; i < classList.size(); i++) {
                ClassSimpleBean model = classList.get(i);
                if (model.getClassId().equals(classId)) {
                    List<StudentSimpleBean> classStudent = model.getStuList();
                    if (classStudent != null && classStudent.size() != 0) {
                        for (int j = 0; j < classStudent.size(); j++) {
                            classStudent.get(j).isSelected = false;
                            stuResult.add(classStudent.get(j));
                        }
                    }
                }
            }
            return stuResult;
        }

        /**
         * Sets up the grid and passes the header rows together with the full student, class and
         * domain lists to the menu adapter.
         */
        void setSortTypeData(List<Object> list) {
            configureRecyclerView(context);
            sortTypeAdapter.setModels(list, stuList, classList, domainList);
            dropDownMenu.setTabText("筛选");
            dropDownMenu.setFirstMenuDefaultValue("筛选");
        }
    }



    FilterRecordListAdapter.OnItemRecordClickListener onItemRecordClickListener = new FilterRecordListAdapter.OnItemRecordClickListener() {
        @Override
        public void itemRecordClick(FilterRecordItemContentBean bean) {
            int status = bean.getStatus();
            String userName = bean.getStuName();
            String content = bean.getRecord();
            String classId = bean.getClassId();
            // Integer.valueOf throws NumberFormatException if stuId is not numeric; this is
            // evaluated before the status check, even for statuses that open nothing.
            int userID = Integer.valueOf(bean.getStuId());
            // Status 0 opens the report screen with the domain, student and stuNormId; status 1
            // opens the edit screen with the student's name and record text. Other statuses do
            // nothing.
            if (status == 0) {
                Intent intent = new Intent(FilterRecordActivity.this, ReportAndRecommendActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("dicDomainId", bean.getDicDomainId());
                bundle.putInt("stuId", Integer.valueOf(bean.getStuId()));
                bundle.putInt("stuNormId", bean.getStuNormId());
                bundle.putString("tag","EvaluationHomeActivity");
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (status == 1) {
                Intent intent = new Intent(FilterRecordActivity.this, EditEvaluationSecondActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("stuId", userID);
                bundle.putString("name", userName);
                bundle.putString("description", content);
                bundle.putInt("stuNormId", bean.getStuNormId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }

        @Override
        public void itemDeleteClick(int stuNormId, int position) {
            deleteEvaluation(stuNormId, position);
        }
    };

    @Override
    public void onBackPressed() {
        // Back closes an open filter menu first, and only leaves the screen when the menu is
        // already closed.
        if (mVB.dropDownMenu.isShowing()) {
            mVB.dropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

}
