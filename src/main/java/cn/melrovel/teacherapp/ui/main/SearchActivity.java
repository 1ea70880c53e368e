/*
 * Runs a search screen over two content kinds, question-and-answer posts and teaching subjects,
 * with typed suggestions, paged results and a saved keyword history. Every way of submitting a
 * search (keyboard search key, a history row, a suggestion row, a sort or type choice) goes
 * through checkIfNeedRefresh, which records sortType, searchType and keyWords and asks for page 1
 * from requestQA or requestTeach. Their callbacks switch the visible panel to results, replace or
 * append rows, and advance pageIndex, which the pull-to-refresh and load-more listeners read
 * again. History is a JSON array string in a private preferences file, newest first, with at most
 * 20 entries.
 */
package cn.melrovel.teacherapp.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.SearchHistoryListAdapter;
import cn.melrovel.teacherapp.adapter.SearchResultAdapter;
import cn.melrovel.teacherapp.databinding.ActivitySearchBinding;
import cn.melrovel.teacherapp.databinding.QaRecycleItemGlobalAutoSearchResultInfoBinding;
import cn.melrovel.teacherapp.model.ISearchResultItem;
import cn.melrovel.teacherapp.module.qa.model.QAGlobalAutoSearchInfoBean;
import cn.melrovel.teacherapp.module.qa.model.QAGlobalAutoSearchListBean;
import cn.melrovel.teacherapp.module.qa.model.QAQuestionInfoBean;
import cn.melrovel.teacherapp.module.qa.model.QAQuestionListBean;
import cn.melrovel.teacherapp.module.qa.view.activity.QAQuestionDetailActivity;
import cn.melrovel.teacherapp.module.qa.view.adapter.QAAutoSearchAdapter;
import cn.melrovel.teacherapp.module.teach.model.TeachSubjectDetailBean;
import cn.melrovel.teacherapp.module.teach.model.TeachSubjectListUnderASpecialBean;
import cn.melrovel.teacherapp.module.teach.view.activity.TeachSubjectDetailActivity;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.view.PopupwindowHelper;
import cn.melrovel.teacherapp.utils.HintUtil;
import cn.melrovel.teacherapp.utils.ViewUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.common.module.base.BaseActivity;
import com.common.module.recyclerview.OnItemClickListener;
import com.common.module.recyclerview.OnRecyclerItemClickListener;
import com.common.module.recyclerview.XRecyclerView;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.CheckFastClickUtil;
import com.common.module.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 全局搜索
 */
public class SearchActivity extends BaseActivity<ActivitySearchBinding> {

    /**
     * Key under which each row map in searcHistoryList holds its keyword text; both the history
     * adapter rows and the click handlers read it.
     */
    public static final String KEY_WORDS = "key_words";
    /**
     * Sent as the type value in suggestion requests and compared with searchType to pick
     * requestQA.
     */
    public static final String SEARCH_TYPE_QA = "1";
    /**
     * Compared with searchType to pick requestTeach instead of requestQA.
     */
    public static final String SEARCH_TYPE_TEACH = "2";
    /**
     * Sort values are passed unchanged as the sort request parameter; this one is also restored
     * whenever the search type is switched.
     */
    public static final String SORT_TYPE_COMPOSIZE = "0";
    public static final String SORT_TYPE_TIME_DESC = "1";
    public static final String SORT_TYPE_TIME_ASC = "2";
    /**
     * Caps both the number of keywords saved by saveHistory and the number of rows showHistory
     * builds.
     */
    private static final int SHOW_HISTORY_NUM = 20;
    SearchResultAdapter resultAdapter;
    SearchHistoryListAdapter historyListAdapter;
    QAAutoSearchAdapter autoSearchAdapter;
    /**
     * Last suggestion response, kept by autoSearch; it may be null when the server returns no
     * result object.
     */
    QAGlobalAutoSearchListBean autoSearchListBean;

    /**
     * Starts equal to SORT_TYPE_COMPOSIZE and is only replaced inside checkIfNeedRefresh or by the
     * type popup.
     */
    private String sortType = "0";

    /**
     * Starts equal to SEARCH_TYPE_QA, so searches before any type choice go to requestQA.
     */
    private String searchType = "1";

    private PopupwindowHelper searchResultPopupwindow;

    private PopupwindowHelper searchTypePopupwindow;

    /**
     * Next page to request; a successful page 1 with results moves it to 2, and load-more stops
     * once it passes totalPage.
     */
    private int pageIndex = 1;

    private int totalPage = 1;

    /**
     * Keyword of the last submitted search; refresh and load-more reuse it instead of the live
     * text in the box.
     */
    private String keyWords = "";

    /**
     * Opened in initData; every history helper checks it for null and does nothing without it.
     */
    private SharedPreferences sp;

    /**
     * Rows handed to the result adapter on a first page; later pages are added to it and also sent
     * to the adapter separately.
     */
    List<ISearchResultItem> searchResultList = new ArrayList<>();

    /**
     * Created on the first successful result; item clicks index into it, so it must hold the same
     * rows in the same order as the adapter.
     */
    private List<ISearchResultItem> resultList;

    /**
     * History rows as maps keyed by KEY_WORDS, rebuilt from preferences by showHistory in the same
     * order as the stored list.
     */
    private List<Map<String,Object>> searcHistoryList = new ArrayList<>();

    /**
     * Suggestions from the last autoSearch; a successful full search clears it.
     */
    private List<QAGlobalAutoSearchInfoBean> autoSearchBeans;

    /**
     * Starts the screen with no extras; the keyword and search type always start from the field
     * defaults.
     */
    public static void mStartActivity(@NonNull Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        // The refresh layout is measured at size zero before its spinner is turned off, so the
        // spinner state is set on a measured view.
        mVB.swipeRefreshLayout.measure(0, 0);
        mVB.swipeRefreshLayout.setRefreshing(false);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mVB.rvHistory.setLayoutManager(manager);
        historyListAdapter = new SearchHistoryListAdapter();
        mVB.rvHistory.setAdapter(historyListAdapter);
        // historyClickListener is a field initializer, so it already exists when initView hands it
        // to the adapter.
        historyListAdapter.setItemHistoryClickListener(historyClickListener);


        LinearLayoutManager autoManager = new LinearLayoutManager(this);
        mVB.rvAutoSearch.setLayoutManager(autoManager);
        autoSearchAdapter = new QAAutoSearchAdapter();
        mVB.rvAutoSearch.setAdapter(autoSearchAdapter);


        LinearLayoutManager lm = new LinearLayoutManager(this);
        mVB.rvSearchResult.setLayoutManager(lm);
        resultAdapter = new SearchResultAdapter();
        mVB.rvSearchResult.setAdapter(resultAdapter);
        mVB.ivSearchArrow.setImageResource(R.drawable.ic_expand);
        mVB.ivArrow.setImageResource(R.drawable.ic_sort_expand);
    }

    @Override
    protected void initData() {
        // Hands the activity to the data-binding layout; sp is opened here, and history calls made
        // before this point read an empty list and save nothing.
        mVB.setActivity(this);
        sp = getSharedPreferences("search_history", android.content.Context.MODE_PRIVATE);
    }

    private SearchHistoryListAdapter.OnItemHistoryClickListener historyClickListener = new SearchHistoryListAdapter.OnItemHistoryClickListener() {
        @Override
        public void onTitleClick(int position) {
            // Choosing a history row fills the box and runs the search, then saveHistory moves
            // that keyword to the front of the stored list.
            String keyWords = searcHistoryList.get(position).get(KEY_WORDS).toString();
            // Setting the text also fires the TextWatcher, which switches to the suggestion panel
            // and sends a suggestion request before the full search below.
            mVB.etEditContent.setText(keyWords);
            mVB.etEditContent.setSelection(keyWords.length());
            checkIfNeedRefresh(sortType,searchType,keyWords);
            saveHistory(keyWords);
        }

        @Override
        public void onDelItemClick(int position) {
            // The shown rows follow the stored order and are capped at the same size, so one
            // position removes the matching entry from memory and from preferences.
            searcHistoryList.remove(position);
            List<String> list = getHistory(SearchActivity.this);
            list.remove(position);
            saveData(SearchActivity.this,list);
            historyListAdapter.refresh(searcHistoryList);
        }
    };

    @Override
    public void click(View view) {
        // Views not matched here are ignored.
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.ll_search_type:
                showSearchTypePop(view);
                break;
            case R.id.ll_sort:
                showSearchResultFilterTypePop(view);
                break;
            case R.id.iv_del_history:
                // Clearing history empties the in-memory rows and then wipes every key in the
                // history preferences file.
                searcHistoryList.clear();
                clearData();
                historyListAdapter.refresh(searcHistoryList);
                break;
        }
    }

    @Override
    protected void setListener() {
        //下拉刷新
        ViewUtil.setSwipeRefreshLayout(mVB.swipeRefreshLayout, new ViewUtil.RefreshListener() {
            @Override
            public void onRefreshListener() {
                // Pull-to-refresh goes back to page 1 with the stored sort, type and keyword, so
                // the success callback replaces the result rows instead of adding to them.
                pageIndex = 1;
                if (searchType == SEARCH_TYPE_TEACH){
                    requestTeach(sortType, keyWords);
                }else if (searchType == SEARCH_TYPE_QA){
                    requestQA(sortType, keyWords);
                }
            }
        });
        //加载更多
        mVB.rvSearchResult.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Example: with totalPage 3, pages 1, 2 and 3 each increment pageIndex on success,
                // so the next load-more sees 4 greater than 3 and ends loading.
                if (pageIndex > totalPage) {
                    mVB.rvSearchResult.loadMoreEnd();
                } else {
                    if (searchType == SEARCH_TYPE_TEACH){
                        requestTeach(sortType, keyWords);
                    }else if (searchType == SEARCH_TYPE_QA){
                        requestQA(sortType, keyWords);
                    }
                }
            }
        });
        //输入框监听文本变化
        mVB.etEditContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An empty box brings back the history panel and hides the clear button; any other
                // text shows the suggestion panel and sends one suggestion request per change.
                if (StringUtils.isEmpty(s)){
                    showHistory(null);
                    mVB.ivDel.setVisibility(View.GONE);
                }else{
                    adjustTips(TipsState.TIPS_RELATIVE);
                    mVB.ivDel.setVisibility(View.VISIBLE);
                    autoSearch(s);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //软键盘回车按钮
        mVB.etEditContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key is consumed even for an empty box, where only a toast is shown
                // and neither search nor history runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyWords = v.getText().toString();
                    if (!StringUtils.isEmpty(keyWords)) {
                        checkIfNeedRefresh(sortType, searchType, keyWords);
                        saveHistory(keyWords);
                    } else {
                        ToastUtil.showToast(getString(R.string.main_search_key_words_empty_tips));
                    }
                    return true;
                }
                return false;
            }
        });
        //获取焦点时显示搜索历史
        mVB.etEditContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // showHistory acts only on empty text, so focusing a box that already holds text
                // keeps the current panel.
                if (hasFocus){
                    String keyWords = mVB.etEditContent.getText().toString();
                    showHistory(keyWords);
                }
            }
        });

        mVB.rvSearchResult.addOnItemTouchListener(new OnRecyclerItemClickListener(mVB.rvSearchResult) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position, int type) {
                // Item type 2 rows are question beans opened by question id, type 1 rows are
                // teaching beans opened by source id, and any other type is ignored.
                if (resultList.get(position).getItemType() == 2) {
                    //QA
                    QAQuestionDetailActivity.start(mContext, ((QAQuestionInfoBean) resultList.get(position)).getQuestionId());
                } else if (resultList.get(position).getItemType() == 1) {
                    //有备
                    TeachSubjectDetailActivity.start(mContext, ((TeachSubjectDetailBean) resultList.get(position)).getSourceId());

                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh, int position, int type) {

            }
        });
        //自动搜索
        autoSearchAdapter.setOnItemClickListener(new OnItemClickListener<QaRecycleItemGlobalAutoSearchResultInfoBinding>() {
            @Override
            public void onClick(QaRecycleItemGlobalAutoSearchResultInfoBinding vb, int position) {
                // Taps that come too fast after the previous one are dropped, so one suggestion is
                // not searched twice.
                if (CheckFastClickUtil.isFastDoubleClick()) return;



                // The tapped row is read from the adapter, which keeps the rows it shows after a
                // completed full search clears autoSearchBeans.
                QAGlobalAutoSearchInfoBean bean = autoSearchAdapter.getData().get(position);
                mVB.etEditContent.setText(bean.getTitle());
                mVB.etEditContent.setSelection(bean.getTitle().length());
                // The suggestion title becomes the new keyword under the current sort and type,
                // and is saved to history like a typed search.
                checkIfNeedRefresh(sortType,searchType,bean.getTitle());
                saveHistory(bean.getTitle());
            }
        });
        //删除
        mVB.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the TextWatcher with an empty value, which shows the
                // history panel and hides this button.
                mVB.etEditContent.setText("");
                autoSearchAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * 需要更新resultList
     *
     * @param sortType
     * @param type
     * @param keyWords
     */
    private void checkIfNeedRefresh(String sortType, String type, String keyWords) {
        // State is stored before the empty check, so an empty keyword still resets paging and
        // replaces the sort, type and keyword that later refreshes use, but sends no request.
        pageIndex = 1;
        this.sortType = sortType;
        this.searchType = type;
        this.keyWords = keyWords;
        if (TextUtils.isEmpty(keyWords)) {
            return;
        }
        if (type == SEARCH_TYPE_TEACH) {
            requestTeach(sortType, keyWords);
        } else if (type == SEARCH_TYPE_QA) {
            requestQA(sortType, keyWords);
        }

        // Puts the cursor at the end of the keyword after the request is sent.
        mVB.etEditContent.setSelection(keyWords.length());
    }

    /**
     * 请求QA搜索结果
     *
     * @param sort
     * @param title
     */
    private void requestQA(String sort, String title) {
        // Request for one page of question results: sort value, page number, fixed page size 20,
        // and the keyword as title.
        Map<String, String> map = new HashMap<>();
        map.put("sort", sort);
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", 20 + "");
        map.put("title", title);
        addSubscription(Api.Builder.getTeachService().searchQA(map),
                new ApiCallback<BaseModel<QAQuestionListBean>>(mContext) {
                    @Override
                    public void onSuccess(BaseModel<QAQuestionListBean> model) {
                        QAQuestionListBean listBean = model.getResult();
                        // Emptying the suggestion list here does not empty the suggestion adapter,
                        // which keeps its own rows.
                        if (autoSearchBeans != null) {
                            autoSearchBeans.clear();
                        }
                        // A successful search always shows the result panel and hides the
                        // suggestion, history and tip views, whatever was shown before.
                        mVB.llSearchResult.setVisibility(View.VISIBLE);
                        mVB.rvAutoSearch.setVisibility(View.GONE);
                        mVB.rvHistory.setVisibility(View.GONE);
                        mVB.flHistoryTips.setVisibility(View.GONE);
                        hideHint();
                        if (resultList == null) {
                            resultList = new ArrayList<>();
                        }
                        int total = listBean.getTotal();

                        // The page count is worked out from the server total and the same page
                        // size of 20 used in the request.
                        totalPage = getTotalPage(total, 20);
                        // Page 1 replaces every result list; a zero total shows the empty hint and
                        // leaves pageIndex at 1, so load-more keeps asking for page 1.
                        if (pageIndex == 1) {
                            resultList.clear();
                            resultAdapter.clearData();
                            searchResultList.clear();
                            searchResultList.addAll(listBean.getDatas());
                            resultAdapter.addModels(searchResultList);
                            if (total == 0) {
                                showHintView(-1);
                            } else {
                                pageIndex++;
                            }
                        } else {
                            // Later pages append to the rows already shown and move pageIndex on
                            // to the next page.
                            searchResultList.addAll(listBean.getDatas());
                            resultAdapter.addModels(new ArrayList<ISearchResultItem>(listBean.getDatas()));
                            pageIndex++;
                        }
                        // resultList gets every page's rows so that item click positions keep
                        // matching the adapter.
                        resultList.addAll(listBean.getDatas());
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Runs after each request ends, so the keyboard closes and the refresh or
                        // load-more indicator stops.
                        hideInputMethod();
                        ViewUtil.completeRefreshOrLoadMore(mVB.rvSearchResult, mVB.swipeRefreshLayout);
                    }

                    @Override
                    public void onError(int code) {

                    }
                });
    }

    /**
     * 请求有备搜索结果
     *
     * @param sort
     * @param title
     */
    private void requestTeach(String sort, String title) {
        // Same request shape as requestQA (sort, page, page size 20, title), sent to the teaching
        // search endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("sort", sort);
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", 20 + "");
        map.put("title", title);
        addSubscription(Api.Builder.getTeachService().searchTeach(map),
                new ApiCallback<BaseModel<TeachSubjectListUnderASpecialBean>>(mContext) {
                    @Override
                    public void onSuccess(BaseModel<TeachSubjectListUnderASpecialBean> model) {
                        // Result handling is the same as requestQA: panels switch to results, page
                        // 1 replaces rows, later pages append and advance pageIndex.
                        TeachSubjectListUnderASpecialBean listBean = model.getResult();
                        if (autoSearchBeans != null) {
                            autoSearchBeans.clear();
                        }
                        mVB.llSearchResult.setVisibility(View.VISIBLE);
                        mVB.rvAutoSearch.setVisibility(View.GONE);
                        mVB.rvHistory.setVisibility(View.GONE);
                        mVB.flHistoryTips.setVisibility(View.GONE);
                        hideHint();
                        if (resultList == null) {
                            resultList = new ArrayList<>();
                        }
                        int total = listBean.getTotal();

                        // totalPage is replaced on every page, so the load-more limit follows the
                        // latest server total.
                        totalPage = getTotalPage(total, 20);
                        if (pageIndex == 1) {
                            resultList.clear();
                            resultAdapter.clearData();
                            searchResultList.clear();
                            searchResultList.addAll(listBean.getDatas());
                            resultAdapter.addModels(searchResultList);
                            if (total == 0) {
                                // An empty first page shows the hint view and keeps pageIndex at
                                // 1.
                                showHintView(-1);
                            } else {
                                pageIndex++;
                            }
                        } else {
                            searchResultList.addAll(listBean.getDatas());
                            resultAdapter.addModels(new ArrayList<ISearchResultItem>(listBean.getDatas()));
                            pageIndex++;
                        }
                        // Keeps the click lookup list in step with the rows added to the adapter
                        // above.
                        resultList.addAll(listBean.getDatas());
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        hideInputMethod();
                        ViewUtil.completeRefreshOrLoadMore(mVB.rvSearchResult, mVB.swipeRefreshLayout);
                    }

                    @Override
                    public void onError(int code) {

                    }
                });
    }

    /**
     * 智能搜索
     *
     * @param sequence
     */
    private void autoSearch(CharSequence sequence) {
        Map<String, String> map = new HashMap<>();
        // The title is read from the box when the call runs, not from the passed sequence; the
        // current search type and a limit of 20 suggestions go with it.
        map.put("title", mVB.etEditContent.getText().toString());
        map.put("type", searchType);
        map.put("number", "20");
        addSubscription(Api.Builder.getTeachService().globalAutoSearch(map),
                new ApiCallback<BaseModel<QAGlobalAutoSearchListBean>>(mContext,false) {
                    @Override
                    public void onSuccess(BaseModel<QAGlobalAutoSearchListBean> model) {
                        // A null result, a null list or an empty list all refresh the adapter with
                        // the just-emptied list, so old suggestions disappear.
                        autoSearchListBean = model.getResult();
                        if (autoSearchBeans == null) {
                            autoSearchBeans = new ArrayList<>();
                        }
                        autoSearchBeans.clear();

                        if (autoSearchListBean==null||autoSearchListBean.getDatas()==null||autoSearchListBean.getDatas().size()==0){
                            autoSearchAdapter.refresh(autoSearchBeans);
                        }else{
                            List<QAGlobalAutoSearchInfoBean> datas = autoSearchListBean.getDatas();
                            if (datas != null && datas.size() > 0) {
                                // Non-empty suggestions empty the in-memory history rows;
                                // showHistory rebuilds them from preferences when the box is empty
                                // again.
                                if (searcHistoryList != null && searcHistoryList.size() > 0){
                                    searcHistoryList.clear();
                                }
                                for (int i = 0; i < searcHistoryList.size(); i++) {
                                    Map<String, Object> hisMap = new HashMap<>();
                                    hisMap.put(KEY_WORDS,((QAGlobalAutoSearchInfoBean) (Object) searcHistoryList.get(i)).getTitle());
                                    searcHistoryList.add(hisMap);

                                }
                                // The adapter is refreshed with the response list itself, while
                                // autoSearchBeans gets its own copy of the entries.
                                autoSearchBeans.addAll(datas);
                                autoSearchAdapter.refresh(datas);
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {

                    }
                });
    }

    /**
     * 显示搜索历史
     *
     * @param keyWords
     */
    private void showHistory(String keyWords) {
        // Only empty input rebuilds history; other input leaves both the panel and the rows
        // unchanged.
        if (StringUtils.isEmpty(keyWords)){
            if (searcHistoryList != null) {
                searcHistoryList.clear();
            }
            adjustTips(TipsState.TIPS_HISTORY);
            List<String> list = getHistory(this);

            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // Only the first SHOW_HISTORY_NUM stored keywords become rows; for 25 stored
                    // entries, entries 0 to 19 are shown.
                    if (i < SHOW_HISTORY_NUM) {
                        Map<String, Object> map = new HashMap<>();
                        map.put(KEY_WORDS,list.get(i));
                        searcHistoryList.add(map);
                    }
                }
            } else {
                historyListAdapter.clear();
            }

            historyListAdapter.refresh(searcHistoryList);
        }
    }


    private void clearData(){
        if (sp != null) {
            // Removes every key in the search_history preferences file, not only the history
            // entry.
            sp.edit().clear().apply();
        }
    }

    /**
     * 保存搜索历史到sp
     *
     * @param keyWords
     */
    private void saveHistory(String keyWords) {
        // Empty input saves nothing, so submitting an empty box from a popup leaves history
        // unchanged.
        if (TextUtils.isEmpty(keyWords)){
            return;
        }
        if (sp != null) {
            List<String> list = getHistory(this);
            // Matching and storing use the trimmed keyword, so text that differs only in
            // surrounding spaces counts as one entry.
            String keyword = keyWords.trim();
            boolean isExist = false;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equals(keyword)) {
                    // Example: stored list a, b, c and keyword b moves b to the front, giving b,
                    // a, c; keyword a is already first, so the method returns without writing.
                    if (i == 0){
                        return;
                    }else{
                        list.remove(i);
                        list.add(0, keyword);
                        isExist = true;
                    }
                }
            }

            if (!isExist) {
                // A new keyword with 20 entries already stored drops the oldest last entry first,
                // so the list stays at 20.
                if (list.size() >= SHOW_HISTORY_NUM) {
                    list.remove(list.size() - 1);
                }
                list.add(0, keyword);
            }
            // The file is wiped and then written with the full updated list; both edits use apply,
            // and the write comes second so it wins.
            clearData();

            saveData(this,list);
        }
    }

    /**
     * 获取搜索历史
     *
     * @param context
     * @return
     */
    private List<String> getHistory(Context context) {
        List<String> queries = new ArrayList<String>();
        if (sp != null) {
            try {
                // The history is one JSON array string under the key search_history; a missing key
                // is read as an empty array.
                JSONArray array = new JSONArray(sp.getString("search_history", "[]"));
                for (int i = 0; i < array.length(); i++) {
                    queries.add(i, array.getString(i));
                }
            } catch (Exception e) {
                // On a parse error the stack trace is printed and the entries read before the
                // failure are returned.
                e.printStackTrace();
            }
        }
        return queries;
    }

    /**
     * 保存数据到sp
     *
     * @param context
     * @param queries
     */
    private void saveData(Context context, List<String> queries) {
        // Builds a JSON array in list order, so the newest keyword at index 0 stays first when
        // read back.
        JSONArray array = new JSONArray();
        for (String query : queries) {
            array.put(query);
        }
        if (sp != null) {
            sp.edit().putString("search_history", array.toString()).apply();
        }
    }

    /**
     * 过滤
     *
     * @param view
     */
    public void showSearchResultFilterTypePop(View view) {
        // The sort popup is built and its option listeners attached only on first use; later calls
        // reuse the same window.
        if (searchResultPopupwindow == null) {
            searchResultPopupwindow = new PopupwindowHelper.Builder(view.getContext())
                    .setLayoutId(R.layout.search_popupwindow_morebutton)
                    .setOnInflate(new PopupwindowHelper.OnInflate() {
                        @Override
                        public void onInflate(View view, final PopupWindow popupWindow) {
                            view.findViewById(R.id.tv_composize).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mVB.tvSortType.setText(getResources().getString(R.string.teach_sort_type_composize));
                                    // Each option changes only the sort, keeps the current type,
                                    // and searches page 1 with the live box text.
                                    checkIfNeedRefresh(SORT_TYPE_COMPOSIZE,searchType,mVB.etEditContent.getText().toString());
                                    saveHistory(mVB.etEditContent.getText().toString());
                                    popupWindow.dismiss();
                                }
                            });
                            view.findViewById(R.id.tv_time_desc).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mVB.tvSortType.setText(getResources().getString(R.string.teach_sort_type_time_desc));
                                    checkIfNeedRefresh(SORT_TYPE_TIME_DESC,searchType,mVB.etEditContent.getText().toString());
                                    saveHistory(mVB.etEditContent.getText().toString());
                                    popupWindow.dismiss();
                                }
                            });
                            view.findViewById(R.id.tv_time_asc).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mVB.tvSortType.setText(getResources().getString(R.string.teach_sort_type_time_asc));
                                    checkIfNeedRefresh(SORT_TYPE_TIME_ASC,searchType,mVB.etEditContent.getText().toString());
                                    saveHistory(mVB.etEditContent.getText().toString());
                                    popupWindow.dismiss();
                                }
                            });
                        }
                    })
                    .setShowAsDropDown(view, -SizeUtils.dp2px(94), -SizeUtils.dp2px(8))
                    .build();
        }
        // The dismiss listener is set again on every show and turns the sort arrow back to its
        // expand icon.
        searchResultPopupwindow.show().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mVB.ivArrow.setImageResource(R.drawable.ic_sort_expand);
            }
        });

        // The arrow shows collapse while the popup is open.
        mVB.ivArrow.setImageResource(R.drawable.ic_sort_collapse);
    }

    /**
     * 搜索类型
     *
     * @param view
     */
    public void showSearchTypePop(View view) {
        // Built once like the sort popup; each type option also resets the sort label and value to
        // composite before searching.
        if (searchTypePopupwindow == null) {
            searchTypePopupwindow = new PopupwindowHelper.Builder(view.getContext())
                    .setLayoutId(R.layout.popupwindow_search_type)
                    .setOnInflate(new PopupwindowHelper.OnInflate() {
                        @Override
                        public void onInflate(View view, final PopupWindow popupWindow) {
                            view.findViewById(R.id.tv_search_type_teach).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mVB.tvSearchType.setText(getString(R.string.teach));
                                    mVB.tvSortType.setText(getResources().getString(R.string.teach_sort_type_composize));
                                    // Setting sortType here is repeated by checkIfNeedRefresh,
                                    // which receives the same value.
                                    sortType = SORT_TYPE_COMPOSIZE;
                                    checkIfNeedRefresh(sortType, SEARCH_TYPE_TEACH,mVB.etEditContent.getText().toString());
                                    saveHistory(mVB.etEditContent.getText().toString());
                                    popupWindow.dismiss();
                                }
                            });
                            view.findViewById(R.id.tv_search_type_qa).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mVB.tvSearchType.setText(getString(R.string.qa));
                                    mVB.tvSortType.setText(getResources().getString(R.string.teach_sort_type_composize));
                                    sortType = SORT_TYPE_COMPOSIZE;
                                    // Switching type searches the current box text at page 1, so
                                    // results change kind without new input.
                                    checkIfNeedRefresh(sortType, SEARCH_TYPE_QA,mVB.etEditContent.getText().toString());
                                    saveHistory(mVB.etEditContent.getText().toString());
                                    popupWindow.dismiss();
                                }
                            });

                        }
                    })
                    .setShowAsDropDown(view, -SizeUtils.dp2px(0), -SizeUtils.dp2px(8))
                    .build();
        }
        // Resets the type arrow to its expand icon when this popup closes.
        searchTypePopupwindow.show().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mVB.ivSearchArrow.setImageResource(R.drawable.ic_expand);
            }
        });

        // The arrow shows collapse while the type popup is open.
        mVB.ivSearchArrow.setImageResource(R.drawable.ic_collapse);
    }

    /**
     * 加载状态的切换
     *
     * @param type
     */
    public void showHintView(int type) {
        // HintUtil returns the hint view it builds or reuses, which is kept in mHintView; the
        // callback sets pageIndex back to 1 for the next request.
        mHintView = HintUtil.getInstance().getHintViewSwl(type, mHintView, "", getWindow(),
                mVB.rvSearchResult, new HintUtil.Callback() {
                    @Override
                    public void onCallback() {
                        pageIndex = 1;
                    }
                });
    }

    private void hideHint(){
        // The loading hint is a ViewStub in the window; it is hidden only if it is present and
        // currently visible.
        ViewStub stub = (ViewStub) getWindow().findViewById(R.id.vs_loading_hint);
        if (stub != null && stub.getVisibility() == View.VISIBLE) {
            stub.setVisibility(View.GONE);
        }
    }

    /**
     * 调整显示提示
     * @param state
     */
    private void adjustTips(TipsState state){
        // TIPS_HISTORY shows the history tip and list; TIPS_RELATIVE shows only the suggestion
        // list; both hide the result panel and the loading hint.
        switch (state){
            case TIPS_HISTORY:
                mVB.flHistoryTips.setVisibility(View.VISIBLE);
                mVB.rvAutoSearch.setVisibility(View.GONE);
                mVB.llSearchResult.setVisibility(View.GONE);
                mVB.rvHistory.setVisibility(View.VISIBLE);
                hideHint();
                break;
            case TIPS_RELATIVE:
                mVB.flHistoryTips.setVisibility(View.GONE);
                mVB.rvAutoSearch.setVisibility(View.VISIBLE);
                mVB.llSearchResult.setVisibility(View.GONE);
                mVB.rvHistory.setVisibility(View.GONE);
                //隐藏加载提示
                ViewStub stub = (ViewStub)getWindow().findViewById(R.id.vs_loading_hint);
                if (stub != null && stub.getVisibility()==View.VISIBLE){
                    stub.setVisibility(View.GONE);
                }
                hideHint();
                break;
        }
    }

    /**
     * 隐藏输入法
     */
    private void hideInputMethod(){
        InputMethodManager imm = ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE));
        // The keyboard is hidden only when the input method is active and some view has focus,
        // using the search box window token.
        if(imm != null && imm.isActive() && getCurrentFocus()!=null) {
            imm.hideSoftInputFromWindow(mVB.etEditContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The two panels that adjustTips can show while no search result is on screen.
     */
    private  enum TipsState{
        TIPS_HISTORY,
        TIPS_RELATIVE
    }
}
