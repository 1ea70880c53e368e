/*
 * Hosts a data-bound dialog: onAttach keeps the host activity, onCreateView drops the dialog's
 * title bar and inflates setContentView() into mVB, and onViewCreated runs the three init hooks.
 * onStart, on every start of the dialog, clears the default window background and applies
 * getWidth(), getGravity() and a wrap-content height to the window, so subclasses change size or
 * position only by overriding those two getters.
 */
package com.common.module.base;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;


/**
 * Base of the data-bound dialogs: a title-less dialog whose window is sized by getWidth() (height
 * wraps its content) and placed by getGravity(). Like BaseFragment, initView, initData and setListener
 * run in that order once the view exists.
 */
public abstract class BaseDialogFragment<VB extends ViewDataBinding> extends DialogFragment {

    protected VB mVB;
    /** The host activity (a dialog fragment is always attached to one). */
    protected Activity mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is null when the fragment is shown embedded rather than as a dialog; the
        // title feature has to be requested here, before the dialog receives its content view.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // Not attached to container: the dialog fragment places the root view itself.
        mVB = DataBindingUtil.inflate(inflater, setContentView(), container, false);
        return mVB.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        setListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The transparent background lets the layout's own background and shape show instead of
        // the default dialog frame.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // getWidth() may return a pixel size or MATCH_PARENT / WRAP_CONTENT.
            params.width = getWidth();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = getGravity();
            window.setAttributes(params);
        }
    }

    /**
     * Default: as wide as the content; return MATCH_PARENT for a full-width dialog.
     */
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Default: centred; Gravity.BOTTOM, for example, pins the dialog to the screen's bottom edge.
     */
    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Layout resource inflated into mVB.
     */
    protected abstract int setContentView();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void setListener() {
    }

    public void click(View v) {
    }
}
