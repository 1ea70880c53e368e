/*
 * A confirm dialog built from a fixed layout. The constructor finds the title, content, cancel,
 * submit and divider views, then wires each button either to the listener or to dismiss(). The
 * setters change texts and visibility on those same views after construction. A click reads the
 * listener only when it happens, so a listener set after show() still takes effect.
 */
package com.common.module.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;

/**
 * The app's confirm dialog: a title, a content text, and a cancel and a submit button. With a
 * listener set, the buttons report to it (which = DialogInterface.BUTTON_NEGATIVE or
 * BUTTON_POSITIVE) and the listener decides whether to dismiss; without one, either button just
 * closes the dialog.
 */
public class DefaultDialog extends Dialog {

    public interface OnDialogClickListener {
        void onSubmitClick(int which);

        void onCancelClick(int which);
    }

    private final TextView mTitle;
    private final TextView mContent;
    private final TextView mCancel;
    private final TextView mSubmit;
    private final View mDivider;
    private OnDialogClickListener mListener;

    /**
     * The views are looked up only after setContentView, because before that findViewById finds
     * nothing in the dialog and the fields would be null.
     */
    public DefaultDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.common_dialog_default);
        mTitle = findViewById(R.id.common_tv_dialog_title);
        mContent = findViewById(R.id.common_tv_dialog_content);
        mCancel = findViewById(R.id.common_tv_dialog_cancel);
        mSubmit = findViewById(R.id.common_tv_dialog_submit);
        mDivider = findViewById(R.id.common_v_dialog_divider);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, the dialog stays open after either button until the
                // listener itself calls dismiss().
                if (mListener != null) {
                    mListener.onCancelClick(DialogInterface.BUTTON_NEGATIVE);
                } else {
                    dismiss();
                }
            }
        });
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSubmitClick(DialogInterface.BUTTON_POSITIVE);
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setOnClickListener(OnDialogClickListener listener) {
        mListener = listener;
    }

    /**
     * Overrides Dialog.setTitle so that the title goes into the layout's own title view and not
     * the window's title bar.
     */
    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        mTitle.setText(titleId);
    }

    public void setContent(CharSequence content) {
        mContent.setText(content);
    }

    public void setContent(int contentId) {
        mContent.setText(contentId);
    }

    public void setSubmitText(CharSequence text) {
        mSubmit.setText(text);
    }

    public void setSubmitText(int textId) {
        mSubmit.setText(textId);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden title also gives up its space in the layout.
     */
    public void showTitle(boolean show) {
        mTitle.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The divider is hidden and shown together with the cancel button, so the two always have the
     * same visibility.
     */
    public void showCancelButton(boolean show) {
        mCancel.setVisibility(show ? View.VISIBLE : View.GONE);
        mDivider.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
