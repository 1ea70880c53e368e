package com.common.module.base;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.common.module.manager.ActivityManager;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the data-bound screens. onCreate reads the intent's extras (getBundleExtras), binds the
 * layout named by setContentView() into mVB, then runs initView, initData and setListener, in
 * that order. Requests started through addSubscription end with the screen.
 */
public abstract class BaseActivity<VB extends ViewDataBinding> extends AppCompatActivity {

    protected VB mVB;
    protected Activity mContext;
    /**
     * The hint view (no data, no network, ...) that HintUtil inflates into the screen's
     * loading-hint stub; null until first shown.
     */
    protected View mHintView;
    private CompositeSubscription mCompositeSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityManager.getInstance().addActivity(this);
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        mVB = DataBindingUtil.setContentView(this, setContentView());
        initView();
        initData();
        setListener();
    }

    /**
     * The layout resource bound into mVB.
     */
    protected abstract int setContentView();

    /**
     * Called with the intent's extras, before the layout is bound; not called without extras.
     */
    protected void getBundleExtras(Bundle extras) {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void setListener() {
    }

    /**
     * Makes the toolbar the screen's action bar, without its own title, with a back arrow that
     * closes the screen. The screen's menu (onCreateOptionsMenu) then shows on it.
     */
    protected void setBackToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Click target of the layouts' listeners; screens tell the views apart by id.
     */
    public void click(View v) {
    }

    /**
     * Number of pages that hold total rows at pageSize rows a page (a partial last page counts):
     * 41 rows at 20 a page give 3, 40 give 2, 0 give 0.
     */
    protected int getTotalPage(int total, int pageSize) {
        if (pageSize <= 0 || total <= 0) {
            return 0;
        }
        return (total + pageSize - 1) / pageSize;
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread; the subscription is
     * released in onDestroy.
     */
    @SuppressWarnings("unchecked")
    public void addSubscription(Observable observable, Subscriber subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        mCompositeSubscription.add(subscription);
    }

    @Override
    protected void onDestroy() {
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.clear();
        }
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
