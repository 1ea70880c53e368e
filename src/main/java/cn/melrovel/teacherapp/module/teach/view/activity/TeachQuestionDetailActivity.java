/*
 * Shows one question with its answers in a paged list. The question arrives in the launch intent
 * and fills a header row, while answers are fetched from the teach service twenty per page.
 * Refresh, load-more, the sort popup and the write-answer event all share pageIndex, totalPage,
 * sortType and requestGeneration: each resets or keeps pageIndex and calls requestAnswers, whose
 * callback passes the newest result to setData. setData replaces the list on page one and appends
 * otherwise, then advances pageIndex. The activity registers with EventBus in setListener and
 * unregisters in onDestroy.
 */
package cn.melrovel.teacherapp.module.teach.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.TeachActivityQuestionDetailBinding;
import cn.melrovel.teacherapp.databinding.TeachQuestionDetailHeadLayoutBinding;
import cn.melrovel.teacherapp.databinding.TeachRecycleItemAnswerInfoBinding;
import cn.melrovel.teacherapp.module.teach.model.TeachAnswerInfoBean;
import cn.melrovel.teacherapp.module.teach.model.TeachAnswerListBean;
import cn.melrovel.teacherapp.module.teach.model.TeachQuestionInfoBean;
import cn.melrovel.teacherapp.module.teach.model.event.TeachWriteAnswerEvent;
import cn.melrovel.teacherapp.module.teach.view.adapter.TeachAnswerListAdapter;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.view.PopupwindowHelper;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;
import cn.melrovel.teacherapp.utils.ViewUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.common.module.base.BaseActivity;
import com.common.module.recyclerview.OnItemClickListener;
import com.common.module.recyclerview.XRecyclerView;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeachQuestionDetailActivity extends BaseActivity<TeachActivityQuestionDetailBinding> {

    /**
     * Bundle keys written by start and read back in initData; both sides must use the same
     * constants.
     */
    private static final String BUNDLE_KEY_QUESTION_ID = "question_id";
    private static final String BUNDLE_KEY_SOURCE_ID = "source_id";
    private static final String BUNDLE_KEY_BEAN = "bean";

    private TeachAnswerListAdapter adapter;
    /**
     * Holds only the most recent page returned, not the accumulated list, which lives in the
     * adapter.
     */
    private TeachAnswerListBean answerListBean = new TeachAnswerListBean();
    /**
     * Number of the next page to request, starting at 1; setData increments it after each applied
     * response, so after pages 1 and 2 load it reads 3.
     */
    private int pageIndex = 1;
    private int totalPage = 1;
    /**
     * Incremented by every requestAnswers call so a callback can tell whether it belongs to the
     * newest request.
     */
    private int requestGeneration;

    /**
     * Current sort value sent as the "sort" parameter; checkIfNeedRefresh changes it and compares
     * against it.
     */
    private String sortType = SORT_TYPE_LIKE_DESC;
    private static final String SORT_TYPE_TIME_ASC = "2";
    private static final String SORT_TYPE_TIME_DESC = "1";
    private static final String SORT_TYPE_LIKE_DESC = "3";
    private PopupwindowHelper morePopupwindow;
    private TeachQuestionDetailHeadLayoutBinding headLayoutBinding;
    private String questionId;
    private TeachQuestionInfoBean questionInfoBean;
    private String sourceId;
    private View actionView;
    private MenuItem item;

    /**
     * Packs both ids and the question bean into the intent; initData closes the screen if the bean
     * is missing, so callers must pass a non-null bean.
     */
    public static void start(@NonNull Context context, String sourceId, String questionId, TeachQuestionInfoBean bean) {
        Intent intent = new Intent(context, TeachQuestionDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_QUESTION_ID, questionId);
        bundle.putString(BUNDLE_KEY_SOURCE_ID, sourceId);
        bundle.putParcelable(BUNDLE_KEY_BEAN, bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.teach_activity_question_detail;
    }

    @Override
    protected void initView() {
        setBackToolbar(mVB.title.toolbar);
        // Measuring first gives the refresh layout a size before the refreshing state is set, so
        // the spinner appears during the first load.
        mVB.swipeRefreshLayout.measure(0, 0);
        mVB.swipeRefreshLayout.setRefreshing(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mVB.recyclerView.setLayoutManager(manager);
        adapter = new TeachAnswerListAdapter(mContext);
        mVB.recyclerView.setFocusable(false);
        // The question header is inflated separately and added as a list header, so it scrolls
        // with the answers; setListener relies on this binding existing.
        headLayoutBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.teach_question_detail_head_layout, null, false);
        headLayoutBinding.setActivity(this);
        mVB.recyclerView.addHeaderView(headLayoutBinding.getRoot());
        mVB.recyclerView.setAdapter(adapter);
        headLayoutBinding.ivArrow.setImageResource(R.drawable.ic_sort_expand);
    }

    @Override
    protected void initData() {

        mVB.setActivity(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            sourceId = extras.getString(BUNDLE_KEY_SOURCE_ID);
            questionId = extras.getString(BUNDLE_KEY_QUESTION_ID);
            questionInfoBean = extras.getParcelable(BUNDLE_KEY_BEAN);
        }

        // Without the question bean nothing can be shown, so the screen shows an error toast and
        // closes before any request is sent.
        if (questionInfoBean == null) {
            ToastUtil.showToast(getResources().getString(R.string.get_data_error));
            finish();
            return;
        }
        // The first page is requested with the default sort while the header is filled from the
        // bean already in hand.
        requestAnswers(sortType);
        setQuestionData();
    }

    private void setQuestionData() {
        headLayoutBinding.setBean(questionInfoBean);
        ImageLoadUtil.loadCircleImage(headLayoutBinding.ivHeader, questionInfoBean.getHeadPortrait());
        headLayoutBinding.tvNickname.setText(questionInfoBean.getNickName());
        headLayoutBinding.tvTitle.setText(questionInfoBean.getTitle());
        headLayoutBinding.tvContent.setText(questionInfoBean.getDescription());
        // Decides from the description's measured length whether the expand icon is needed; the
        // three-line limit is assumed to match how tvContent is shown when collapsed.
        setContent(headLayoutBinding.tvContent, 3, questionInfoBean.getDescription());

        headLayoutBinding.tvTime.setText(questionInfoBean.getCreateTime());
        // With zero answers the count text is left as the layout defines it.
        if (questionInfoBean.getAnswerCount() > 0) {
            headLayoutBinding.tvAnswerCount.setText(getString(R.string.qa_answer_count_format, questionInfoBean.getAnswerCount()));
        }

    }

    @Override
    protected void setListener() {
        // Registration here is paired with unregister in onDestroy so the write-answer event
        // reaches this screen only while it exists.
        EventBus.getDefault().register(this);
        mVB.title.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        headLayoutBinding.tvSortType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMore(view);
            }
        });

        headLayoutBinding.ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMore(view);
            }
        });

        headLayoutBinding.ivExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expanding is one-way: clearing ellipsize and single-line shows the full
                // description, and hiding the icon means it cannot be collapsed again.
                headLayoutBinding.tvContent.setEllipsize(null);
                headLayoutBinding.tvContent.setSingleLine(false);
                headLayoutBinding.ivExpand.setVisibility(View.GONE);
            }
        });

        ViewUtil.setSwipeRefreshLayout(mVB.swipeRefreshLayout, new ViewUtil.RefreshListener() {
            @Override
            public void onRefreshListener() {
                // A pull-to-refresh restarts at page one, so setData replaces the list instead of
                // appending.
                pageIndex = 1;
                requestAnswers(sortType);
            }
        });

        mVB.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // pageIndex already points past the last loaded page; for example, if totalPage is
                // 3, after three pages pageIndex is 4 and loading stops.
                if (pageIndex > totalPage) {
                    mVB.recyclerView.loadMoreEnd();
                } else {
                    requestAnswers(sortType);
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener<TeachRecycleItemAnswerInfoBinding>() {
            @Override
            public void onClick(TeachRecycleItemAnswerInfoBinding binding, int position) {
                // Opens the tapped answer together with the question's title and time.
                TeachAnswerDetailActivity.start(mContext, questionInfoBean.getTitle(), questionInfoBean.getCreateTime(), adapter.getData().get(position));
            }
        });

    }

    @Override
    public void click(View view) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_write_answer,menu);
        item = menu.findItem(R.id.write_answer);
        // The item's custom action view is kept so a click listener can be attached to it in
        // onWindowFocusChanged.
        actionView = item.getActionView();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Opens the answer editor for whichever item is passed in, whether it comes from the menu
        // or from the action view click.
        TeachWriteAnswerActivity.start(mContext, questionId, questionInfoBean.getTitle());

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        // A menu item with a custom action view does not route its clicks to
        // onOptionsItemSelected, so the click is forwarded by hand; the listener is reattached on
        // every focus change once the menu exists.
        if (actionView != null) {
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionsItemSelected(item);
                }
            });
        }

        super.onWindowFocusChanged(hasFocus);
    }


    private void requestAnswers(String sort) {
        Map<String, String> map = new HashMap<>();
        map.put("sourceId", sourceId);
        map.put("questionId", questionId);
        map.put("sort", sort);
        map.put("pageIndex", "" + pageIndex);
        // Page size is fixed at 20 here and must match the 20 passed to getTotalPage in setData.
        map.put("pageSize", "20");
        // Capturing the incremented value ties this callback to this request; a later refresh or
        // sort change bumps requestGeneration and makes this response stale.
        final int generation = ++requestGeneration;
        addSubscription(Api.Builder.getTeachService().getAnswerList(map), new ApiCallback<BaseModel<TeachAnswerListBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<TeachAnswerListBean> model) {
                // A response from a request that a newer one has replaced is dropped.
                if (generation != requestGeneration) {
                    return;
                }
                answerListBean = model.getResult();
                setData(answerListBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Runs for stale responses too, so the refresh or load-more indicator is stopped
                // even when the data is dropped.
                ViewUtil.completeRefreshOrLoadMore(mVB.recyclerView, mVB.swipeRefreshLayout);
            }

            @Override
            public void onError(int code) {

            }
        });
    }

    public void setData(TeachAnswerListBean bean) {
        // totalPage is recomputed from the server total on every page, so it follows changes in
        // the answer count.
        totalPage = getTotalPage(bean.getTotal(), 20);

        List<TeachAnswerInfoBean> datas = bean.getDatas();
        // Page one replaces the adapter contents, covering refresh, sort change and a new answer;
        // later pages are appended.
        if (pageIndex == 1) {
            adapter.refresh(datas);
        } else {
            adapter.addData(datas);
        }
        pageIndex++;

    }

    public void showMore(View view) {

        // The popup is built once and reused; its row listeners, set on inflation, reference this
        // activity's fields.
        if (morePopupwindow == null) {
            morePopupwindow = new PopupwindowHelper.Builder(view.getContext())
                    .setLayoutId(R.layout.teach_popupwindow_morebutton)
                    .setOnInflate(new PopupwindowHelper.OnInflate() {
                        @Override
                        public void onInflate(View contentView, final PopupWindow popupWindow) {
                            View tv_time_desc = contentView.findViewById(R.id.tv_time_desc);
                            View tv_time_asc = contentView.findViewById(R.id.tv_time_asc);
                            View tv_composize = contentView.findViewById(R.id.tv_composize);

                            tv_time_desc.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Each row updates the label and calls checkIfNeedRefresh;
                                    // choosing the sort already in effect changes nothing but the
                                    // text and the dismissal.
                                    checkIfNeedRefresh(SORT_TYPE_TIME_DESC);
                                    headLayoutBinding.tvSortType.setText(getResources().getString(R.string.teach_sort_type_time_desc));
                                    popupWindow.dismiss();
                                }
                            });
                            tv_time_asc.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    headLayoutBinding.tvSortType.setText(getResources().getString(R.string.teach_sort_type_time_asc));
                                    checkIfNeedRefresh(SORT_TYPE_TIME_ASC);
                                    popupWindow.dismiss();
                                }
                            });
                            tv_composize.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    headLayoutBinding.tvSortType.setText(getResources().getString(R.string.teach_sort_type_composize));
                                    checkIfNeedRefresh(SORT_TYPE_LIKE_DESC);
                                    popupWindow.dismiss();
                                }
                            });
                        }
                    })
                    .setShowAsDropDown(view, -SizeUtils.dp2px(94), -SizeUtils.dp2px(0))
                    .build();
        }

        // The arrow shows the collapse icon while the popup is open, and the dismiss listener
        // restores the expand icon however the popup is closed.
        morePopupwindow.show().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                headLayoutBinding.ivArrow.setImageResource(R.drawable.ic_sort_expand);
            }
        });
        headLayoutBinding.ivArrow.setImageResource(R.drawable.ic_sort_collapse);

    }

    private void checkIfNeedRefresh(String sortType) {
        // A new sort restarts paging from page one and reloads; repeating the current sort sends
        // no request.
        if (!this.sortType.equals(sortType)) {
            pageIndex = 1;
            this.sortType = sortType;
            requestAnswers(sortType);
        }
    }

    // Shows the expand icon when the text needs more than limitLines lines at screen width
    private void setContent(TextView textView, int limitLines, String limitString) {
        TextPaint paint = textView.getPaint();
        // Available width is the screen width minus 32dp, and the text is laid out with the view's
        // own paint so the line count matches what the TextView would show.
        int width = getResources().getDisplayMetrics().widthPixels - SizeUtils.dp2px(32);
        StaticLayout sl = new StaticLayout(limitString, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        int lineCount = sl.getLineCount();
        if (lineCount > limitLines) {
            headLayoutBinding.ivExpand.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TeachWriteAnswerEvent event) {
        // After an answer is written elsewhere, page one is reloaded and the header count is
        // raised locally by one, for example from 4 to 5; unlike setQuestionData, the count text
        // is always set, even when moving from 0 to 1.
        pageIndex = 1;
        requestAnswers(sortType);
        questionInfoBean.setAnswerCount(questionInfoBean.getAnswerCount() + 1);
        headLayoutBinding.tvAnswerCount.setText(getString(R.string.qa_answer_count_format, questionInfoBean.getAnswerCount()));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
