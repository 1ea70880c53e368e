package cn.melrovel.teacherapp.base.presenter;

import cn.melrovel.teacherapp.base.view.BaseView;
import cn.melrovel.teacherapp.event.RxBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter that owns its work: requests (RxJava 1, through addSubscription), RxJava 2 streams
 * (addSubscribe) and RxBus listeners (addRxBusSubscribe) all end when the view detaches.
 */
public class RxPresenter<V extends BaseView> implements BasePresenter<V> {

    protected V mView;
    private CompositeSubscription mCompositeSubscription;
    private CompositeDisposable mCompositeDisposable;

    @Override
    public void attachView(V view) {
        this.mView = view;
    }

    @Override
    public void viewCreated() {
    }

    @Override
    public void detachView() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.clear();
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        this.mView = null;
    }

    /**
     * Runs the request on the io scheduler and delivers on the main thread.
     */
    @SuppressWarnings("unchecked")
    protected void addSubscription(Observable observable, Subscriber subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    protected void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * Listens on the RxBus for events of that class, on the main thread, until the view detaches.
     */
    protected <T> void addRxBusSubscribe(Class<T> eventType, Consumer<T> consumer) {
        addSubscribe(RxBus.getDefault().toDefaultFlowable(eventType, consumer));
    }
}
