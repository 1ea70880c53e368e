package cn.melrovel.teacherapp.base.view;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.melrovel.teacherapp.base.presenter.BasePresenter;

import com.common.module.base.BaseActivity;
import com.common.module.utils.ToastUtil;

/**
 * BaseActivity with a presenter: getPresenter() builds it and it is attached to this screen
 * before the layout's hooks run; viewCreated follows them, and detachView comes in onDestroy.
 */
public abstract class BaseMVPActivity<P extends BasePresenter, VB extends ViewDataBinding> extends BaseActivity<VB> implements BaseView {

    protected P mPresenter;

    protected abstract P getPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
        if (mPresenter != null) {
            mPresenter.viewCreated();
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showToast(msg);
    }
}
