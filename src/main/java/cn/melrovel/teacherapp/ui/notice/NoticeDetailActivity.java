package cn.melrovel.teacherapp.ui.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.NoticePagerAdapter;
import cn.melrovel.teacherapp.databinding.ActivityNoticeDetailBinding;
import cn.melrovel.teacherapp.event.model.TagBeanEvent;
import cn.melrovel.teacherapp.model.DeleteNoticeBean;
import cn.melrovel.teacherapp.model.NoticeDetailBean;
import cn.melrovel.teacherapp.model.NoticeParentBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.view.CommonDialogSpecialIntance;
import cn.melrovel.teacherapp.utils.EventBusUtil;

import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.ToastUtil;
import com.common.module.utils.UserUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeDetailActivity extends BaseActivity<ActivityNoticeDetailBinding> {

    private NoticePagerAdapter pagerAdapter;
    private int noticeId;

    private NoticeDetailBean noticeDetailBean;
    private String tbCampusId;
    private static NoticeParentBean.DatasBean mDatasBean = new NoticeParentBean.DatasBean();
    private int isSendMsg;

    public static void mStartActivity(@NonNull Context mContext, NoticeParentBean.DatasBean datasBean) {
        mContext.startActivity(new Intent(mContext, NoticeDetailActivity.class));

        mDatasBean = datasBean;
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
    }

    @Override
    protected void initData() {
        tbCampusId = UserUtil.getTbCampusId(this);
        Bundle extras = getIntent().getExtras();
        noticeId = extras.getInt("noticeId");
        isSendMsg = extras.getInt("isSendMsg");


        if (isSendMsg == 0) {
            mVB.btnSend.setVisibility(View.INVISIBLE);
        } else if (isSendMsg == 1) {
            mVB.btnSend.setVisibility(View.VISIBLE);
        }

        Map<String, Object> params = new HashMap<>();
        params.put("noticeId", noticeId);
        params.put("tbCampusId", tbCampusId);
        addSubscription(Api.Builder.getTeachService().getNoticeDetail(params), new ApiCallback<BaseModel<NoticeDetailBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<NoticeDetailBean> model) {
                if (model.getReturncode() == 0) {
                    noticeDetailBean = model.getResult();
                    String noticeTitle = noticeDetailBean.getNoticeTitle();
                    String content = noticeDetailBean.getContent();
                    mVB.tvTitle.setText(noticeTitle);
                    mVB.tvContent.setText(Html.fromHtml(content));

                    String[] titles = new String[2];
                    final int noReaderNum = noticeDetailBean.getNoReaderNum();
                    titles[0] = "未读" + noReaderNum;
                    titles[1] = "已读" + noticeDetailBean.getHasReaderNum();

                    pagerAdapter = new NoticePagerAdapter(NoticeDetailActivity.this, titles, noticeDetailBean, false);
                    mVB.vpNotice.setNestedParent((ViewGroup) mVB.vpNotice.getParent());
                    mVB.vpNotice.setAdapter(pagerAdapter);
                    mVB.indicatorNotice.setVisibility(View.VISIBLE);
                    mVB.indicatorNotice.setViewPager(mVB.vpNotice);

                    if (noReaderNum > 0) {
                        if (isSendMsg == 0) {
                            mVB.btnSend.setVisibility(View.INVISIBLE);
                            pagerAdapter.refresh(true);
                        } else if (isSendMsg == 1) {
                            mVB.btnSend.setVisibility(View.VISIBLE);
                            pagerAdapter.refresh(false);
                        }
                    } else {
                        mVB.btnSend.setVisibility(View.GONE);
                        pagerAdapter.refresh(false);
                    }

                    mVB.vpNotice.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            if (position == 0) {
                                if (noReaderNum > 0) {
                                    if (isSendMsg == 0) {
                                        mVB.btnSend.setVisibility(View.INVISIBLE);
                                        pagerAdapter.refresh(true);
                                    } else if (isSendMsg == 1) {
                                        mVB.btnSend.setVisibility(View.VISIBLE);
                                        pagerAdapter.refresh(false);
                                    }
                                } else {
                                    mVB.btnSend.setVisibility(View.GONE);
                                    pagerAdapter.refresh(false);
                                }
                            } else if (position == 1) {
                                mVB.btnSend.setVisibility(View.GONE);
                                pagerAdapter.refresh(false);
                            }

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                }
            }


        });
    }

    @Override

    protected void setListener() {
    }

    @Override

    public void click(View v) {
        switch (v.getId()) {
            case R.id.relative_back:
                finish();
                break;
            case R.id.btn_send:
                send();

                break;
            case R.id.iv_delete:
                setDelete();
                break;
            default:
                break;
        }
    }

    private void send() {
        StringBuffer buff = new StringBuffer();
        for (int i = 0; i < noticeDetailBean.getNoReaderListDatas().size(); i++) {
            List<NoticeDetailBean.NoReaderListDatasBean.StusBean> stus = noticeDetailBean.getNoReaderListDatas().get(i).getStus();
            for (int j = 0; j < stus.size(); j++) {
                String parentMobile = stus.get(j).getParentMobile();

                if (parentMobile.equals("")) {

                } else {
                    buff.append(",");
                    buff.append(parentMobile);
                }


            }
        }

        // drop the leading comma
        final String newMobile = buff.length() > 0 ? buff.substring(1, buff.length()) : "";
        CommonDialogSpecialIntance.createNoticeDialog(this, getResources().getString(R.string.dialog_title),
                getResources().getString(R.string.notice_every_read),
                new CommonDialogSpecialIntance.SendListener() {

                    @Override
                    public void sendToParent() {
                        Map<String, Object> params = new HashMap<>();
                        params.put("mobiles", newMobile);
                        params.put("noticeId", noticeId);

                        addSubscription(Api.Builder.getTeachService().SendMessage(params), new ApiCallback<BaseModel<Object>>(mContext) {
                            @Override
                            public void onSuccess(BaseModel<Object> model) {
                                if (model.getReturncode() == 0) {
                                    pagerAdapter.refresh(true);
                                    mVB.btnSend.setVisibility(View.INVISIBLE);
                                    CommonDialogSpecialIntance.createDialog(mContext, mContext.getString(R.string.dialog_title), "短信通知发送成功");
                                }
                            }
                        });

                    }

                    @Override
                    public void sendDidiss() {

                    }
                });
    }

    private void setDelete() {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).setView(R.layout.dialog_clear_cache_layout).show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        tv_title.setText(getResources().getString(R.string.notice_detail_delete));
        Button btn_clear_confirm = (Button) dialog.findViewById(R.id.btn_clear_confirm);
        btn_clear_confirm.setText(getResources().getString(R.string.photo_delete_cancel));
        Button btn_clear_cancel = (Button) dialog.findViewById(R.id.btn_clear_cache);
        btn_clear_cancel.setText(getResources().getString(R.string.photo_confirm));
        dialog.findViewById(R.id.btn_clear_cache).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Map<String, Object> params = new HashMap<>();
                params.put("noticeId", noticeId);
                params.put("tbCampusId", tbCampusId);
                addSubscription(Api.Builder.getTeachService().deleteNotice(params), new ApiCallback<BaseModel<DeleteNoticeBean>>(mContext) {
                    @Override
                    public void onSuccess(BaseModel<DeleteNoticeBean> model) {
                        if (model.getReturncode() == 0) {
                            ToastUtil.showToast("通知删除成功");
                            EventBusUtil.postSticky(new TagBeanEvent(1));
                            finish();
                        }
                    }
                });
            }
        });
        dialog.findViewById(R.id.btn_clear_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    @Override
    protected int setContentView() {
        return R.layout.activity_notice_detail;
    }
}
