/*
 * Shows one question with a paged, sortable list of its answers, and lets the teacher follow or
 * unfollow the question, open an answer, or open the answer editor. The question id comes in as an
 * intent extra from start and drives two separate requests. One fills the header binding with the
 * question's details. The other fetches answer pages, which setData either puts in place of the
 * list or adds to it. Pull-to-refresh, load-more, the sort popup and the answer-written event all
 * share pageIndex and sortType. Each of them except load-more sets pageIndex back to 1 before
 * asking for the first page again.
 */
package cn.melrovel.teacherapp.module.qa.view.activity;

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
import cn.melrovel.teacherapp.databinding.QaActivityQuestionDetailBinding;
import cn.melrovel.teacherapp.databinding.QaQuestionDetailHeadLayoutBinding;
import cn.melrovel.teacherapp.databinding.QaRecycleItemAnswerInfoBinding;
import cn.melrovel.teacherapp.model.Empty;
import cn.melrovel.teacherapp.module.qa.model.QAAnswerInfoBean;
import cn.melrovel.teacherapp.module.qa.model.QAAnswerListBean;
import cn.melrovel.teacherapp.module.qa.model.QAQuestionInfoBean;
import cn.melrovel.teacherapp.module.qa.model.event.QAWriteAnswerEvent;
import cn.melrovel.teacherapp.module.qa.view.adapter.QAAnswerListAdapter;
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

/**
 * 问题详情
 */
public class QAQuestionDetailActivity extends BaseActivity<QaActivityQuestionDetailBinding> {
    /**
     * Sort codes sent as the "sort" request parameter. The default, "0", is what the popup labels
     * as the composite sort.
     */
    private static final String SORT_TYPE_LIKE_DESC = "0";
    private static final String SORT_TYPE_TIME_DESC = "1";
    private static final String SORT_TYPE_TIME_ASC = "2";
    private static final String BUNDLE_KEY_QUESTION_ID = "question_id";
    /**
     * Type code sent to cancelCollect. It has the same value as COLLECT_TYPE_QUESTION, so
     * following and unfollowing name the same kind of target.
     */
    private static final String CANCEL_COLLECT_TYPE_QUESTION = "2";

    private String questionId;
    private QAAnswerListAdapter adapter;
    private QAQuestionInfoBean questionInfoBean;
    private QAAnswerListBean answerListBean = new QAAnswerListBean();
    /**
     * One-based number of the next answer page to request. setData moves it forward after each
     * accepted page, and it goes back to 1 whenever the list must start over.
     */
    private int pageIndex = 1;
    /**
     * Page count taken from the last answer response. Load-more compares pageIndex with it to
     * decide whether any page is left.
     */
    private int totalPage = 1;
    private String sortType = SORT_TYPE_LIKE_DESC;
    private QaQuestionDetailHeadLayoutBinding headLayoutBinding;
    private PopupwindowHelper morePopupwindow;
    /**
     * Set in onCreateOptionsMenu so the action view's click handler can pass the same item to
     * onOptionsItemSelected.
     */
    private MenuItem item;
    private View actionView;

    @Override
    protected int setContentView() {
        return R.layout.qa_activity_question_detail;
    }

    @Override
    protected void initView() {
        setBackToolbar(mVB.title.toolbar);
        // The refresh layout is measured by hand before setRefreshing(true), so that the indicator
        // can show for the first load before any layout pass has run.
        mVB.swipeRefreshLayout.measure(0, 0);
        mVB.swipeRefreshLayout.setRefreshing(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mVB.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new QAAnswerListAdapter(mContext);
        mVB.recyclerView.setFocusable(false);
        // The header is inflated with no parent and added to the list as a header view before the
        // adapter is set. setListener and setQuestionData both use this binding, so it has to
        // exist before they run.
        headLayoutBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.qa_question_detail_head_layout, null, false);
        headLayoutBinding.setActivity(this);
        mVB.recyclerView.addHeaderView(headLayoutBinding.getRoot());
        mVB.recyclerView.setAdapter(adapter);
        headLayoutBinding.ivArrow.setImageResource(R.drawable.ic_sort_expand);
    }

    /**
     * Turns dp into pixels by multiplying by screen density and rounding half up with +0.5f. For
     * example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void initData() {
        mVB.setActivity(this);
        // If there are no extras, questionId stays null and both requests are still sent with it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            questionId = bundle.getString(BUNDLE_KEY_QUESTION_ID);
        }
        // The two requests run side by side, and both callbacks end the refresh or load-more state
        // when they complete. Question details and answers can therefore arrive in either order.
        requestQuestionInfo();
        requestAnswers(sortType);
    }

    private void requestQuestionInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("questionId", questionId);
        addSubscription(Api.Builder.getTeachService().getQuestionInfo(map), new ApiCallback<BaseModel<QAQuestionInfoBean>>(mContext, false) {
            @Override
            public void onSuccess(BaseModel<QAQuestionInfoBean> model) {
                questionInfoBean = model.getResult();
                // With no result, the header keeps whatever it showed before.
                if (questionInfoBean != null)
                    setQuestionData();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                ViewUtil.completeRefreshOrLoadMore(mVB.recyclerView, mVB.swipeRefreshLayout);
            }

            @Override
            public void onError(int code) {
            }
        });
    }

    /**
     * Copies the question into the header. The follow button is drawn from selfCollect: 1 shows
     * the grey "followed" style with no icon, and any other value shows the white-on-colour
     * "follow" style with the add icon. collectQuestion and cancelCollectQuestion repeat these
     * same two styles after a successful toggle.
     */
    private void setQuestionData() {
        headLayoutBinding.setBean(questionInfoBean);
        ImageLoadUtil.loadCircleImage(headLayoutBinding.ivHeader, questionInfoBean.getHeadPortrait());
        headLayoutBinding.tvNickname.setText(questionInfoBean.getNickName());
        headLayoutBinding.tvTitle.setText(questionInfoBean.getTitle());
        headLayoutBinding.tvContent.setText(questionInfoBean.getDescription());
        // Runs after the text is set and only decides whether the expand button appears. It does
        // this by measuring the description against a limit of three lines.
        setContent(headLayoutBinding.tvContent, 3, questionInfoBean.getDescription());
        headLayoutBinding.tvTime.setText(questionInfoBean.getCreateTime());
        // With zero answers the count view is left untouched, so it keeps the text from the layout
        // or from an earlier load.
        if (questionInfoBean.getAnswerCount() > 0) {
            headLayoutBinding.tvAnswerCount.setText(getString(R.string.qa_answer_count_format, questionInfoBean.getAnswerCount()));
        }

        if (questionInfoBean.getSelfCollect() == 1) {
            headLayoutBinding.tvCollectQue.setText(getString(R.string.qa_followed));
            headLayoutBinding.tvCollectQue.setTextColor(getResources().getColor(R.color.black_4A4A4A));
            headLayoutBinding.tvCollectQue.setCompoundDrawables(null, null, null, null);
            headLayoutBinding.tvCollectQue.setBackgroundResource(R.drawable.bg_ededed_corner3);
        } else {
            headLayoutBinding.tvCollectQue.setText(getString(R.string.qa_follow_que));
            headLayoutBinding.tvCollectQue.setTextColor(getResources().getColor(R.color.white));
            headLayoutBinding.tvCollectQue.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.qa_icon_add), null, null, null);
            headLayoutBinding.tvCollectQue.setBackgroundResource(R.drawable.bg_fb9c84_corner5);
        }
    }

    @Override
    protected void setListener() {
        // Paired with the unregister in onDestroy. Events arrive only between these two calls.
        EventBus.getDefault().register(this);
        mVB.title.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        headLayoutBinding.tvSortType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMore(v);
            }
        });
        headLayoutBinding.ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMore(v);
            }
        });
        headLayoutBinding.tvCollectQue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processCollect();
            }
        });
        ViewUtil.setSwipeRefreshLayout(mVB.swipeRefreshLayout, new ViewUtil.RefreshListener() {
            @Override
            public void onRefreshListener() {
                // Pull-to-refresh starts again from page 1. setData then puts the first page in
                // place of the whole list instead of adding it.
                pageIndex = 1;
                requestAnswers(sortType);
            }
        });
        mVB.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // pageIndex already points one past the last page received. For example, with
                // totalPage 3, pageIndex becomes 4 once page 3 is stored, so the next load-more
                // ends the list instead of sending a request.
                if (pageIndex > totalPage) {
                    mVB.recyclerView.loadMoreEnd();
                } else {
                    requestAnswers(sortType);
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener<QaRecycleItemAnswerInfoBinding>() {
            @Override
            public void onClick(QaRecycleItemAnswerInfoBinding binding, int position) {
                // Opens the tapped answer. The adapter position is used as an index into the
                // adapter's data list.
                QAAnswerDetailActivity.start(mContext, adapter.getData().get(position).getAnswerId(), questionId);
            }
        });
        headLayoutBinding.ivExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding clears the ellipsis and the single-line limit so the full description
                // shows. The button then hides, so the action only happens once per screen.
                headLayoutBinding.tvContent.setEllipsize(null);
                headLayoutBinding.tvContent.setSingleLine(false);
                headLayoutBinding.ivExpand.setVisibility(View.GONE);
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_write_answer, menu);
        // The item and its action view are kept because the custom view takes taps itself.
        // onWindowFocusChanged wires those taps back into the menu callback.
        item = menu.findItem(R.id.write_answer);
        actionView = item.getActionView();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The editor needs the question title. Until the question details have loaded, a tap does
        // nothing.
        if (questionInfoBean != null) {
            QAWriteAnswerActivity.start(mContext, questionId, questionInfoBean.getTitle());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Depends on onCreateOptionsMenu having already set actionView. The listener is attached
        // again on each focus change, and each time it takes the place of the previous one.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(item);
            }
        });
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Asks for the page numbered pageIndex with 20 answers per page; setData uses that same 20 to
     * work out totalPage. requestedPage keeps the page this call asked for so the response can be
     * checked against pageIndex when it returns.
     */
    private void requestAnswers(String sort) {
        Map map = new HashMap();
        map.put("questionId", questionId);
        map.put("sort", sort);
        final int requestedPage = pageIndex;
        // The service takes every parameter as a string, so the page number is concatenated into
        // text.
        map.put("pageIndex", "" + pageIndex);
        map.put("pageSize", "20");
        addSubscription(Api.Builder.getTeachService().getQAAnswerList(map), new ApiCallback<BaseModel<QAAnswerListBean>>(mContext, false) {
            @Override
            public void onSuccess(BaseModel<QAAnswerListBean> model) {
                // A response for a page other than the one now expected is stale and is dropped.
                if (requestedPage != pageIndex) {
                    return;
                }
                // The accepted page is also kept in answerListBean.
                answerListBean = model.getResult();
                setData(answerListBean);
            }

            @Override
            public void onCompleted() {
                ViewUtil.completeRefreshOrLoadMore(mVB.recyclerView, mVB.swipeRefreshLayout);
            }

            @Override
            public void onError(int code) {
            }
        });
    }

    @Override
    public void click(View view) {
    }

    /**
     * Works out totalPage from the reported total and a page size of 20. Page 1 takes the place of
     * the adapter contents, and later pages are added after them. Afterwards pageIndex moves on by
     * one. For example, a refresh stores page 1 and leaves pageIndex at 2, ready for the next
     * load-more.
     */
    public void setData(QAAnswerListBean answerListBean) {
        totalPage = getTotalPage(answerListBean.getTotal(), 20);
        List<QAAnswerInfoBean> datas = answerListBean.getDatas();
        if (pageIndex == 1)
            adapter.refresh(datas);
        else
            adapter.addData(datas);
        pageIndex++;
    }


    /**
     * Sends the follow or unfollow request chosen by the current selfCollect value. Nothing
     * happens until the question has loaded, because the flag lives on questionInfoBean.
     */
    private void processCollect() {
        if (questionInfoBean == null) {
            return;
        }
        if (questionInfoBean.getSelfCollect() == 0) {
            collectQuestion();
        } else {
            cancelCollectQuestion();
        }
    }

    // 收藏问题
    private static final String COLLECT_TYPE_QUESTION = "2";

    /**
     * Follows the question. On success it switches the button to the followed style and sets
     * selfCollect to 1, so the next tap goes to cancelCollectQuestion. On failure only a toast
     * appears, and the button and flag stay as they were.
     */
    private void collectQuestion() {
        Map<String, String> params = new HashMap<>();
        params.put("questionId", questionId);
        params.put("type", COLLECT_TYPE_QUESTION);
        addSubscription(Api.Builder.getTeachService().collect(params), new ApiCallback<BaseModel<Empty>>(mContext) {
            @Override
            public void onSuccess(BaseModel<Empty> model) {
                ToastUtil.showToast(getString(R.string.qa_follow_success));
                headLayoutBinding.tvCollectQue.setText(getString(R.string.qa_followed));
                headLayoutBinding.tvCollectQue.setTextColor(getResources().getColor(R.color.black_4A4A4A));
                headLayoutBinding.tvCollectQue.setCompoundDrawables(null, null, null, null);
                headLayoutBinding.tvCollectQue.setBackgroundResource(R.drawable.bg_ededed_corner3);
                questionInfoBean.setSelfCollect(1);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.showToast(getString(R.string.qa_follow_fail));
            }
        });
    }

    /**
     * Reverses collectQuestion. On success selfCollect becomes 0 and the button goes back to the
     * follow style. On failure the state is unchanged and an error toast appears.
     */
    private void cancelCollectQuestion() {
        Map<String, String> map = new HashMap<>();
        map.put("questionId", questionId);
        map.put("type", CANCEL_COLLECT_TYPE_QUESTION);
        addSubscription(Api.Builder.getTeachService().cancelCollect(map), new ApiCallback<BaseModel<Empty>>(mContext) {
            @Override
            public void onSuccess(BaseModel<Empty> model) {
                questionInfoBean.setSelfCollect(0);
                ToastUtil.showToast(getString(R.string.qa_cancel_follow_success));
                headLayoutBinding.tvCollectQue.setText(getString(R.string.qa_follow_que));
                headLayoutBinding.tvCollectQue.setTextColor(getResources().getColor(R.color.white));
                headLayoutBinding.tvCollectQue.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.qa_icon_add), null, null, null);
                headLayoutBinding.tvCollectQue.setBackgroundResource(R.drawable.bg_fb9c84_corner5);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.showToast(getString(R.string.qa_cancle_follow_fail));
            }
        });
    }


    /**
     * The sort tapped in the popup changes the label and goes through checkIfNeedRefresh. The sort
     * text and the arrow share this handler.
     */
    public void showMore(View view) {
        // The popup is built only once, with the view from the first tap as its anchor, and is
        // reused after that.
        if (morePopupwindow == null) {
            morePopupwindow = new PopupwindowHelper.Builder(view.getContext())
                    .setLayoutId(R.layout.qa_popupwindow_morebutton)
                    .setOnInflate(new PopupwindowHelper.OnInflate() {
                        @Override
                        public void onInflate(View contentView, PopupWindow popupWindow) {
                            contentView.findViewById(R.id.tv_time_desc).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    checkIfNeedRefresh(SORT_TYPE_TIME_DESC);
                                    headLayoutBinding.tvSortType.setText(getResources().getString(R.string.teach_sort_type_time_desc));
                                    popupWindow.dismiss();
                                }
                            });
                            contentView.findViewById(R.id.tv_time_asc).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    headLayoutBinding.tvSortType.setText(getResources().getString(R.string.teach_sort_type_time_asc));
                                    checkIfNeedRefresh(SORT_TYPE_TIME_ASC);
                                    popupWindow.dismiss();
                                }
                            });
                            contentView.findViewById(R.id.tv_composize).setOnClickListener(new View.OnClickListener() {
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
        // The arrow shows the collapse icon while the popup is open and goes back to the expand
        // icon when it is dismissed. The dismiss listener is set again each time the popup is
        // shown.
        morePopupwindow.show().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                headLayoutBinding.ivArrow.setImageResource(R.drawable.ic_sort_expand);
            }
        });
        headLayoutBinding.ivArrow.setImageResource(R.drawable.ic_sort_collapse);
    }

    /**
     * Only a sort that differs from the current one causes a reload. For example, going from "0"
     * to "1" sets pageIndex to 1, stores "1" and asks for page 1. Picking "1" again does nothing.
     */
    private void checkIfNeedRefresh(String sortType) {
        if (!this.sortType.equals(sortType)) {
            pageIndex = 1;
            this.sortType = sortType;
            requestAnswers(sortType);
        }
    }

    /**
     * Lays out the text with the view's own paint, at the screen width minus 32dp, normal
     * alignment and no extra line spacing. If the result has more than maxLines lines, the expand
     * button is shown. For example, a description that wraps to five lines against a limit of 3
     * makes the button visible. This method never hides the button again.
     */
    private void setContent(TextView tvContent, int maxLines, String content) {
        TextPaint paint = tvContent.getPaint();
        int outWidth = getResources().getDisplayMetrics().widthPixels;
        outWidth -= SizeUtils.dp2px(32);
        StaticLayout staticLayout = new StaticLayout(content, paint, outWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        int lineCount = staticLayout.getLineCount();
        if (lineCount > maxLines) {
            headLayoutBinding.ivExpand.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called on the main thread when an answer is written. It reloads the question so the answer
     * count updates, and it reloads the answer list from page 1 with the current sort.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(QAWriteAnswerEvent event) {
        requestQuestionInfo();
        pageIndex = 1;
        requestAnswers(sortType);
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Puts the question id under the same key that initData reads it from.
     */
    public static void start(@NonNull Context context, String questionId) {
        Intent intent = new Intent(context, QAQuestionDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_QUESTION_ID, questionId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
