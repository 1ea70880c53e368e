/*
 * Shows a paged, pull-to-refresh list of enrollment activities and sends each row's taps to
 * detail, edit, data, share or a "more" bottom sheet for shelving and deleting, where genre 1 is a
 * group buy and genre 2 a bargain. The presenter loads pages through getHomePageListData and
 * answers through showHomePageListData, which replaces or appends rows depending on isLoadMore,
 * while currentIndex and currentTotal decide whether load-more asks for another page. A "more" tap
 * stores the row's genre, id and status in fields that the sheet handlers and the confirm dialogs
 * read later, so those fields must be set before the sheet opens. A share tap stores a type and id
 * that onShareChannel later uses to report statistics, and refreshHomePage closes the sheet and
 * reloads page one.
 */
package cn.melrovel.teacherapp.module.enroll.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.base.view.BaseMVPFragment;
import cn.melrovel.teacherapp.databinding.EnrollFragmentActiveListBinding;
import cn.melrovel.teacherapp.module.enroll.inf.ActiveList;
import cn.melrovel.teacherapp.module.enroll.model.HomePageBean;
import cn.melrovel.teacherapp.module.enroll.presenter.ActiveListPresenter;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollAssembleListActivity;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollBargainActionDetailActivity;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollBargainListActivity;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollBasicInfoSetActivity;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollGroupBuyActionDetailActivity;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollTemplateActivity;
import cn.melrovel.teacherapp.module.enroll.view.adapter.EnrollActiveListAdapter;
import cn.melrovel.teacherapp.module.main.constant.ShareChannelType;
import cn.melrovel.teacherapp.module.main.view.fragment.ShareFragment;
import cn.melrovel.teacherapp.utils.WebUtil;

import com.blankj.utilcode.util.TimeUtils;
import com.common.module.widget.DefaultDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnrollActiveListFragment extends BaseMVPFragment<ActiveListPresenter, EnrollFragmentActiveListBinding> implements ActiveList.View, ShareFragment.OnShareDialogListener {

    /**
     * Pages are numbered from 1, so currentIndex * PAGESIZE is the number of rows covered up to
     * and including the current page.
     */
    private static final int PAGEINDEX = 1;
    private static final int PAGESIZE = 15;
    /**
     * Delay in milliseconds passed to the refresh layout's finishRefresh and finishLoadMore, so
     * the header or footer closes after one second.
     */
    private static final int REFRESH_DELAY = 1000;

    /**
     * The -1 sentinel means nothing has been chosen yet. It matches none of the genre or status
     * checks, so the sheet handlers do nothing until a "more" tap fills these fields.
     */
    private static final int TYPE = -1;
    private int mType = TYPE;
    private int mShareType = TYPE;
    private int mShareTId = TYPE;
    private int mActivityStatus = TYPE;
    private int mActivityId = TYPE;

    private EnrollActiveListAdapter mEnrollActiveListAdapter;
    /**
     * currentIndex is the page last requested. currentTotal is the total that came with the latest
     * replacing response.
     */
    private int currentIndex = PAGEINDEX;
    private int currentTotal;
    /**
     * True only while a load-more request is waiting for its page.
     */
    private boolean isLoadMore = false;

    private ShareFragment mShareFragment;


    @Override
    protected int setContentView() {
        return R.layout.enroll_fragment_active_list;
    }

    @Override
    protected ActiveListPresenter getPresenter() {
        return new ActiveListPresenter();
    }


    @Override
    protected void initView() {
        // Hands this fragment to the data-binding layout.
        mVB.setFragment(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mVB.recyclerView.setLayoutManager(linearLayoutManager);
        mEnrollActiveListAdapter = new EnrollActiveListAdapter(mContext);
        mVB.recyclerView.setAdapter(mEnrollActiveListAdapter);
        // The sheet is built once and reused for every row. Its handlers read mType,
        // mActivityStatus and mActivityId when clicked, not when built.
        setBottomDialog();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // The first load waits until the fragment is first visible. currentIndex is already 1 and
        // isLoadMore is false, so the response replaces the list.
        mPresenter.getHomePageListData(mContext, PAGEINDEX, PAGESIZE);

    }

    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_reload:
                // tv_reload is the empty-state prompt, and tapping it opens the template screen.
                EnrollTemplateActivity.start(mContext);
                break;
            default:
                break;
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        mVB.smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the page and the flag makes the response replace the list instead of
                // appending to it.
                currentIndex = PAGEINDEX;
                isLoadMore = false;
                mPresenter.getHomePageListData(mContext, currentIndex, PAGESIZE);
            }
        });
        mVB.smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example with a total of 40: after page 1, 15 < 40 asks for page 2; after page 2,
                // 30 < 40 asks for page 3; after page 3, 45 ≥ 40 closes the footer after 1000 ms.
                // currentIndex moves forward when the request is sent, not when its page arrives.
                if (currentIndex * PAGESIZE < currentTotal) {
                    isLoadMore = true;
                    mPresenter.getHomePageListData(mContext, currentIndex + 1, PAGESIZE);
                    currentIndex += 1;
                } else {
                    mVB.smartRefresh.finishLoadMore(REFRESH_DELAY);
                }
            }
        });

        mEnrollActiveListAdapter.setOnItemDetailClickListener(new EnrollActiveListAdapter.OnItemDetailClickListener() {
            @Override
            public void onItemDetailClick(View view, int type, int status, int activityStatus, int genre, int id, String name, String thumb,
                                          String endTime, String enableTime, String url, String count) {
                // The genre checks convert the id to a String for the detail screens. A genre
                // other than 1 or 2 falls through with no action.
                switch (type) {
                    //点击item
                    case 0:
                        if (genre == 1) {
                            EnrollGroupBuyActionDetailActivity.start(mContext, id + "");
                        } else if (genre == 2) {
                            EnrollBargainActionDetailActivity.start(mContext, id + "");
                        }
                        break;
                    //点击修改
                    case 1:
                        //拼团
                        if (genre == 1) {
                            // Editing opens only for activityStatus 1, and any other status
                            // ignores the tap. Both genres go to the same screen with the genre
                            // passed along.
                            if (activityStatus == 1) {
                                EnrollBasicInfoSetActivity.start(mContext, genre, id + "");
                            }
                        } else if (genre == 2) {
                            if (activityStatus == 1) {
                                EnrollBasicInfoSetActivity.start(mContext, genre, id + "");
                            }

                        }
                        break;
                    //点击数据
                    case 2:
                        //拼团
                        if (genre == 1) {
                            EnrollAssembleListActivity.start(mContext, id, name, thumb, activityStatus);
                        } else if (genre == 2) {
                            EnrollBargainListActivity.start(mContext, id, name, thumb, activityStatus);
                        }
                        break;
                    //点击分享
                    case 3:
                        if (genre == 1) {
                            // The type and id are stored before the share dialog opens so that
                            // onShareChannel reports against this activity. Only group buys pass
                            // count, which becomes the "order" URL parameter; bargains pass an
                            // empty string that setShare does not use.
                            mShareType = 1;
                            mShareTId = id;
                            setShare(id, name, url, endTime, enableTime, count, true);
                        } else if (genre == 2) {
                            mShareType = 2;
                            mShareTId = id;
                            setShare(id, name, url, endTime, enableTime, "", false);
                        }
                        break;
                    //点击更多
                    case 4:
                        // These three fields are the inputs for every bottom-sheet action and for
                        // the confirm dialogs opened from it.
                        mType = genre;
                        mActivityId = id;
                        mActivityStatus = activityStatus;
                        bottomSheetDialog.show();
                        break;
                    default:
                        break;
                }


            }
        });

    }


    @Override
    public void refreshHomePage() {
        // The null check guards this path only, because setBottomDialogDismiss dereferences the
        // sheet without checking.
        if (bottomSheetDialog != null) {
            setBottomDialogDismiss();
        }
        currentIndex = PAGEINDEX;
        isLoadMore = false;
        mPresenter.getHomePageListData(mContext, currentIndex, PAGESIZE);
    }

    @Override
    public void showHomePageListData(HomePageBean data) {
        // data.getList() is used without a null check.
        List<HomePageBean.ListEntity> dataList = data.getList();
        // An empty first page clears the list and shows the empty-state view; an empty load-more
        // page just closes the footer.
        if (dataList.size() > 0) {
            mVB.rlNoData.rlNoData.setVisibility(View.GONE);
            // This flag decides between appending and replacing, and it is cleared when a page
            // arrives or a refresh starts.
            if (isLoadMore) {
                isLoadMore = false;
                mEnrollActiveListAdapter.addData(dataList);
                mVB.smartRefresh.finishLoadMore();
            } else {
                // The total is taken only from replacing responses. Load-more pages keep the total
                // from the last refresh.
                currentTotal = data.getTotal();
                List<HomePageBean.ListEntity> list = data.getList();
                mEnrollActiveListAdapter.refresh(list);
                mVB.smartRefresh.finishRefresh(REFRESH_DELAY);
            }
        } else if (isLoadMore) {
            isLoadMore = false;
            mVB.smartRefresh.finishLoadMore();
        } else {
            // An empty first page still replaces the adapter data, which clears any rows left from
            // before.
            currentTotal = data.getTotal();
            mEnrollActiveListAdapter.refresh(dataList);
            mVB.smartRefresh.finishRefresh(REFRESH_DELAY);
            mVB.rlNoData.rlNoData.setVisibility(View.VISIBLE);
            // Html.fromHtml turns the font tag into a colored span so the template-library phrase
            // stands out.
            mVB.rlNoData.tvReload.setText(Html.fromHtml("快去 <font color='#FEBF56'>模板库</font> 进行选择吧"));
        }
    }

    /*活动分享中心*/
    private void setShare(int id, String name, String thumb, String endTime, String enableTime, String count, boolean isGroup) {
        // A new ShareFragment is made for each share tap, and its callbacks come back to
        // onSuccess, onFinish and onShareChannel here.
        mShareFragment = new ShareFragment();
        mShareFragment.setShareDialogListener(this);
        Bundle bundle = new Bundle();
        // The map holds the query parameters that WebUtil.addUrlParams combines with the base page
        // URL. "order" is added only for group buys.
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        if (isGroup) {
            map.put("order", count);
            bundle.putString("share_title", (name + getResources().getString(R.string.enroll_assemble_is_doing)));
            bundle.putString("share_url", WebUtil.addUrlParams("https://h5.enroll-share.example/pintuan/home", map));
        } else {
            bundle.putString("share_title", (name + getResources().getString(R.string.enroll_bargain_is_doing)));
            bundle.putString("share_url", WebUtil.addUrlParams("https://h5.enroll-share.example/kanjia/home", map));
        }
        // span in days (one day = 86400000 ms)
        long spanTime = TimeUtils.getTimeSpan(enableTime, endTime, 86400000);
        // The +1 counts both end days: times two whole days apart read as 3 days in the
        // description.
        bundle.putString("share_desc", mContext.getString(R.string.enroll_share_desc, (spanTime + 1) + mContext.getString(R.string.day), name));
        bundle.putString("share_icon", thumb);
        mShareFragment.setArguments(bundle);
        // Shown with an empty tag.
        mShareFragment.show(getSupportFragmentManager(), "");
    }

    private BottomSheetDialog bottomSheetDialog;

    private void setBottomDialog() {
        bottomSheetDialog = new BottomSheetDialog(mContext);
        // Inflated with a null parent because the dialog gives the view its container.
        View top = LayoutInflater.from(mContext).inflate(R.layout.enroll_dialog_home_on_more, null);
        bottomSheetDialog.setContentView(top);
        RelativeLayout rl_upper = top.findViewById(R.id.rl_upper);
        RelativeLayout rl_lower = top.findViewById(R.id.rl_lower);
        RelativeLayout rl_delete = top.findViewById(R.id.rl_delete);
        RelativeLayout rl_cancel = top.findViewById(R.id.rl_cancel);
        rl_upper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shelving up is sent only for status 2. Statuses 0, 1 and 3 show an already-up
                // notice. For group buys the presenter gets action 1 here, against 2 in the
                // lowering confirm. `|` evaluates every comparison, but the result equals `||`
                // here.
                if (mType == 1) {
                    if (mActivityStatus == 2) {
                        mPresenter.assembleUpperAndLowerShelf(mContext, 1, mActivityId);
                    } else if (mActivityStatus == 0 | mActivityStatus == 1 | mActivityStatus == 3) {
                        showDefaultDialog(getResources().getString(R.string.dialog_title), getResources().getString(R.string.enroll_activity_is_upper));
                    }
                } else if (mType == 2) {
                    if (mActivityStatus == 2) {
                        mPresenter.bargainUpperShelf(mContext, mActivityId);
                    } else {
                        showDefaultDialog(getResources().getString(R.string.dialog_title), getResources().getString(R.string.enroll_activity_is_upper));
                    }
                }
            }
        });
        rl_lower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lowering needs confirmation for statuses 0, 1 and 3, while status 2 only shows
                // an already-lowered notice.
                if (mType == 1) {
                    if (mActivityStatus == 0 | mActivityStatus == 1 | mActivityStatus == 3) {
                        showActionDefaultDialog(1, getResources().getString(R.string.dialog_title), getResources().getString(R.string.enroll_shelf_tip));
                    } else if (mActivityStatus == 2) {
                        showDefaultDialog(getResources().getString(R.string.dialog_title), getResources().getString(R.string.enroll_activity_is_lower));
                    }
                } else if (mType == 2) {
                    if (mActivityStatus == 0 | mActivityStatus == 1 | mActivityStatus == 3) {
                        showActionDefaultDialog(2, getResources().getString(R.string.dialog_title), getResources().getString(R.string.enroll_shelf_tip));
                    } else if (mActivityStatus == 2) {
                        showDefaultDialog(getResources().getString(R.string.dialog_title), getResources().getString(R.string.enroll_activity_is_lower));
                    }
                }
            }
        });
        rl_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deleting is offered only for status 2, and 0, 1 and 3 show a refusal notice. For
                // bargains the two separate ifs act like else-if because their conditions never
                // overlap.
                if (mType == 1) {
                    if (mActivityStatus == 2) {
                        showDeleteDefaultDialog(1, getResources().getString(R.string.dialog_title), getResources().getString(R.string.enroll_delete_tip));
                    } else if (mActivityStatus == 0 | mActivityStatus == 1 | mActivityStatus == 3) {
                        showDefaultDialog(getResources().getString(R.string.dialog_title), getResources().getString(R.string.enroll_deny_delete));
                    }
                } else if (mType == 2) {
                    if (mActivityStatus == 2) {
                        showDeleteDefaultDialog(2, getResources().getString(R.string.dialog_title), getResources().getString(R.string.enroll_delete_tip));
                    }
                    if (mActivityStatus == 0 | mActivityStatus == 1 | mActivityStatus == 3) {
                        showDefaultDialog(getResources().getString(R.string.dialog_title), getResources().getString(R.string.enroll_deny_delete));
                    }
                }
            }
        });

        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only hides the sheet. The stored genre, id and status stay until the next
                // "more" tap.
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * 点击更多 上下架，删除接口请求成功
     */
    @Override
    public void onMoreSuccess(int type) {
        // Codes 0 and 2 report shelving up, 1 and 3 share the lowering message, and 4 and 5 report
        // deletes. This only shows a notice, and confirming it closes the sheet through
        // showDefaultDialog.
        switch (type) {
            case 0:
                showDefaultDialog(getResources().getString(R.string.dialog_title), getResources().getString(R.string.enroll_assemble_upper_success));
                break;
            case 1:
                showDefaultDialog(getResources().getString(R.string.dialog_title), getResources().getString(R.string.enroll_lower_success));
                break;
            case 2:
                showDefaultDialog(getResources().getString(R.string.dialog_title), getResources().getString(R.string.enroll_bargain_upper_success));
                break;
            case 3:
                showDefaultDialog(getResources().getString(R.string.dialog_title), getResources().getString(R.string.enroll_lower_success));
                break;
            case 4:
                showDefaultDialog(getResources().getString(R.string.dialog_title), getResources().getString(R.string.enroll_assemble_delete));
                break;
            case 5:
                showDefaultDialog(getResources().getString(R.string.dialog_title), getResources().getString(R.string.enroll_bargain_delete));
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(boolean bool) {
        // The success flag is ignored, so success and finish both just close the share dialog.
        if (mShareFragment != null) {
            mShareFragment.dismiss();
        }
    }

    @Override
    public void onFinish() {
        if (mShareFragment != null) {
            mShareFragment.dismiss();
        }

    }

    /*分享埋点*/
    @Override
    public void onShareChannel(ShareChannelType type) {
        // Only type 1 sends group-buy statistics. Any other value, including the -1 sentinel,
        // sends bargain statistics.
        if (mShareType == 1) {
            mPresenter.assembleStatistics(mContext, mShareTId);
        } else {
            mPresenter.bargainStatistics(mContext, mShareTId);
        }

    }

    /*重要删除提示*/
    public void showDeleteDefaultDialog(final int tag, String title, String content) {
        // Submit sends the delete for mActivityId as read at click time: tag 1 for a group buy,
        // tag 2 for a bargain. Cancel closes this dialog and the bottom sheet.
        final DefaultDialog defaultDialog = new DefaultDialog(mContext);
        defaultDialog.setTitle(title);
        defaultDialog.setContent(content);
        defaultDialog.setSubmitText(getResources().getString(R.string.enroll_go_to_delete));
        defaultDialog.setOnClickListener(new DefaultDialog.OnDialogClickListener() {
            @Override
            public void onSubmitClick(int which) {
                if (tag == 1) {
                    mPresenter.assembleDelete(mContext, mActivityId);
                } else if (tag == 2) {
                    mPresenter.bargainDelete(mContext, mActivityId);
                }
            }

            @Override
            public void onCancelClick(int which) {
                defaultDialog.dismiss();
                setBottomDialogDismiss();
            }
        });
        defaultDialog.show();
    }

    /**
     * Same pattern for lowering. Tag 1 sends group-buy action 2 and tag 2 calls the bargain
     * lowering request.
     */
    public void showActionDefaultDialog(final int tag, String title, String content) {
        final DefaultDialog defaultDialog = new DefaultDialog(mContext);
        defaultDialog.setTitle(title);
        defaultDialog.setContent(content);
        defaultDialog.setSubmitText(getResources().getString(R.string.enroll_go_lower_shelf));
        defaultDialog.setOnClickListener(new DefaultDialog.OnDialogClickListener() {
            @Override
            public void onSubmitClick(int which) {
                if (tag == 1) {
                    mPresenter.assembleUpperAndLowerShelf(mContext, 2, mActivityId);
                } else if (tag == 2) {
                    mPresenter.bargainLowerShelf(mContext, mActivityId);
                }
            }

            @Override
            public void onCancelClick(int which) {
                defaultDialog.dismiss();
                setBottomDialogDismiss();
            }
        });
        defaultDialog.show();
    }


    /**
     * A single-button notice. The cancel button is hidden, so only submit acts, closing both the
     * notice and the sheet.
     */
    public void showDefaultDialog(String title, String content) {
        final DefaultDialog defaultDialog = new DefaultDialog(mContext);
        defaultDialog.setTitle(title);
        defaultDialog.setContent(content);
        defaultDialog.showCancelButton(false);

        defaultDialog.setOnClickListener(new DefaultDialog.OnDialogClickListener() {
            @Override
            public void onSubmitClick(int which) {
                defaultDialog.dismiss();
                setBottomDialogDismiss();
            }

            @Override
            public void onCancelClick(int which) {

            }
        });
        defaultDialog.show();
    }


    /**
     * The sheet must already be built by setBottomDialog. The isShowing check skips dismissing a
     * sheet that is not open.
     */
    public void setBottomDialogDismiss() {
        if (bottomSheetDialog.isShowing())
            bottomSheetDialog.dismiss();
    }


}
