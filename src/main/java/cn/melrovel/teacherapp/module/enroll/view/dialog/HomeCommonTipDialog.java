/*
 * Shows a confirm-style dialog whose title, message and two button texts come from the
 * constructor. onCreate inflates the layout and stops outside taps from cancelling it. initView
 * then finds the views and applies the stored strings, and initEvent wires both buttons to the
 * optional OnClickBottomListener. A button tap only notifies the listener, so the dialog stays
 * open unless the listener dismisses it.
 */
package cn.melrovel.teacherapp.module.enroll.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;

public class HomeCommonTipDialog extends Dialog {
    private String mPositive;
    private String mNegtive;
    private String mMessage;
    private String mTitle;
    private int imageResId = -1;
    private View columnLineView;
    private Button btnNegtive;
    private Button btnPositive;
    private TextView tvTitle;
    private TextView tvMessage;
    private ImageView ivImage;

    public OnClickBottomListener onClickBottomListener;

    /**
     * The strings are only stored here and applied in onCreate, so they can't be changed for an
     * instance that has already been created.
     */
    public HomeCommonTipDialog(Context context, String title, String negtive, String positive,String message) {
        super(context, R.style.CustomDialog);
        mTitle = title;
        mNegtive = negtive;
        mPositive = positive;
        mMessage = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enroll_dialog_upper_and_lower_home_tip);
        // With outside taps ignored, the user leaves by pressing a button or the back key.
        setCanceledOnTouchOutside(false);
        // initView has to run first, because initEvent uses the button fields that initView fills.
        initView();
        initEvent();
    }


    private void initEvent() {
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with none set, a tap does nothing at all, not even a
                // dismiss.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        btnNegtive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    private void initView() {
        btnNegtive = findViewById(R.id.btn_negtive);
        btnPositive = findViewById(R.id.btn_positive);
        tvTitle = findViewById(R.id.tv_title);
        tvMessage = findViewById(R.id.tv_message);
        ivImage = findViewById(R.id.iv_image);
        columnLineView = findViewById(R.id.column_line);


        tvTitle.setText(mTitle);
        btnNegtive.setText(mNegtive);
        btnPositive.setText(mPositive);
        tvMessage.setText(mMessage);


    }

    /**
     * Returns this so it can be chained, as in new
     * HomeCommonTipDialog(...).setOnClickBottomListener(l).show().
     */
    public HomeCommonTipDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

}
