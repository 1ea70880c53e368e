package cn.melrovel.teacherapp.base.view;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;

import cn.melrovel.teacherapp.base.presenter.BasePresenter;

import com.common.module.base.BaseFragment;
import com.common.module.utils.ToastUtil;

/**
 * BaseFragment with a presenter: built by getPresenter() and attached before the hooks run,
 * told viewCreated after them, detached when the view is destroyed.
 */
public abstract class BaseMVPFragment<P extends BasePresenter, VB extends ViewDataBinding> extends BaseFragment<VB> implements BaseView {

    protected P mPresenter;

    protected abstract P getPresenter();

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        super.onViewCreated(view, savedInstanceState);
        if (mPresenter != null) {
            mPresenter.viewCreated();
        }
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    /**
     * The host activity's fragment manager, where the module's dialogs (share, tips) are shown.
     */
    protected FragmentManager getSupportFragmentManager() {
        return getActivity().getSupportFragmentManager();
    }

    @Override
    public void closePage() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showToast(msg);
    }
}
