/*
 * Drives the poster list screen: pages through the server's poster list 15 items at a time,
 * deletes posters, and saves a poster image to the device gallery. Each page result goes to the
 * view as a data batch plus the page index the server reports. That is followed by either
 * noMoreData or finishLoadData, so the view can end its load state. Once viewCreated runs, a bus
 * subscription reacts to CREATE_POSTER_SUCCESS, which PosterSetPresenter posts, by refreshing the
 * list and calling setCurrentItem(1) on the host when it is EnrollHomeActivity.
 */
package cn.melrovel.teacherapp.module.enroll.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.base.presenter.RxPresenter;
import cn.melrovel.teacherapp.event.EventCode;
import cn.melrovel.teacherapp.event.RxEvent;
import cn.melrovel.teacherapp.module.enroll.inf.PosterList;
import cn.melrovel.teacherapp.module.enroll.model.ListBean;
import cn.melrovel.teacherapp.module.enroll.model.PosterBean;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollHomeActivity;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.utils.ImageFileUtil;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.LoadDialog;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PosterListPresenter extends RxPresenter<PosterList.View> implements PosterList.Presenter {

    private Context mContext;
    /**
     * Sent as pageSize on every request, but the end-of-list check uses the pageSize the server
     * echoes back, not this constant.
     */
    private static final int PAGE_SIZE = 15;

    public PosterListPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void viewCreated() {
        super.viewCreated();
        addRxBusSubscribe(RxEvent.class, new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent rxEvent) throws Exception {
                if (rxEvent.getCode() == EventCode.CREATE_POSTER_SUCCESS) {
                    mView.refresh();
                    // The context is only cast when it really is EnrollHomeActivity, so the
                    // presenter can run under another host without a ClassCastException.
                    if (mContext instanceof EnrollHomeActivity) {
                        ((EnrollHomeActivity)mContext).setCurrentItem(1);
                    }
                }
            }
        });
    }

    @Override
    public void getPosterList(int pageIndex) {
        final Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", PAGE_SIZE);
        addSubscription(Api.Builder.getTeachService().getPosterList(map), new ApiCallback<BaseModel<ListBean<List<PosterBean>>>>(mContext) {
            @Override
            public void onSuccess(BaseModel<ListBean<List<PosterBean>>> model) {
                ListBean<List<PosterBean>> data = model.getResult();
                // A null or empty result skips both setData and the end check and falls through to
                // finishLoadData.
                if (!ObjectUtils.isEmpty(data)) {
                    mView.setData(data.getList());
                    mView.setPageIndex(data.getPageIndex());
                    // The list has ended when the pages seen cover the total. For example, page 2
                    // of size 15 with total 30 gives 30 >= 30, so noMoreData; with total 31 it is
                    // 30 < 31, so finishLoadData lets another page load. The return keeps
                    // finishLoadData from also running.
                    if ((data.getPageIndex() * data.getPageSize()) >= data.getTotal()) {
                        mView.noMoreData();
                        return;
                    }
                }
                mView.finishLoadData();
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                mView.finishLoadData();
            }
        });
    }

    @Override
    public void saveLocal(final String url) {
        LoadDialog.show(mContext);
        // Glide's blocking get must not run on the main thread, so the fetch runs on the io
        // scheduler, while the gallery write and the messages come back on the main thread.
        addSubscribe(Flowable.create(new FlowableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(FlowableEmitter<Bitmap> e) throws Exception {
                try {
                    FutureTarget<Bitmap> future = Glide.with(mContext).asBitmap().load(url).submit();
                    try {
                        Bitmap bitmap = future.get();
                        // A copy is emitted because the clear in the finally block hands Glide's
                        // bitmap back for reuse; the copy stays valid after that.
                        e.onNext(bitmap.copy(Bitmap.Config.ARGB_8888, false));
                    } finally {
                        Glide.with(mContext).clear(future);
                    }
                    // onComplete is reached only after a successful get, and any exception from
                    // the load goes to onError instead. So only one of the two result messages
                    // shows, and the loading dialog is dismissed on either path.
                    e.onComplete();
                } catch (Exception ex) {
                    e.onError(ex);
                }
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSubscriber<Bitmap>() {
            @Override
            public void onNext(Bitmap bitmap) {
                ImageFileUtil.saveImageToGallery(mContext, bitmap);
            }

            @Override
            public void onError(Throwable t) {
                mView.showMsg(mContext.getString(R.string.enroll_save_local_fail));
                LoadDialog.dismiss(mContext);
            }

            @Override
            public void onComplete() {
                mView.showMsg(mContext.getString(R.string.enroll_save_local_success));
                LoadDialog.dismiss(mContext);
            }
        }));
    }

    @Override
    public void delPoster(final String posterId) {
        final Map<String, Object> map = new HashMap<>();
        map.put("posterId", posterId);
        addSubscription(Api.Builder.getTeachService().delPoster(map), new ApiCallback<BaseModel>(mContext, true) {
            @Override
            public void onSuccess(BaseModel model) {
                // The id is passed back with the result, so the view can act on that exact poster
                // whether or not the deletion succeeded.
                mView.delResult(true, posterId);
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                mView.delResult(false, posterId);
            }
        });
    }
}
