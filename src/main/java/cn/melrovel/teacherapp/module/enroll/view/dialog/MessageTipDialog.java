/*
 * Shows a title and a message from the constructor in a CustomDialog-styled dialog; onCreate
 * inflates the layout and initView copies both strings into their text views.
 */
package cn.melrovel.teacherapp.module.enroll.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;

public class MessageTipDialog extends Dialog {

    private String mTitle;
    private String mMessage;
    private TextView tvTitle;
    private TextView tvMessage;

    /**
     * The title and message are fixed at construction and applied once onCreate runs.
     */
    public MessageTipDialog( Context context,String title,String message) {
        super(context, R.style.CustomDialog);
        mTitle = title;
        mMessage = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enroll_dialog_message_tip);
        initView();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvMessage = findViewById(R.id.tv_message);

        tvTitle.setText(mTitle);
        tvMessage.setText(mMessage);
    }
}
