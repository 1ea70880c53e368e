package cn.melrovel.teacherapp.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;

/**
 * Description：通用提示对话框：标题、内容和底部按钮（默认只有确定，setSingle(false) 后有取消和确定）.
 * <p>
 * Setters only store values; the views are filled on {@link #show()}, so they can be called
 * before it. The text colour and title setters that touch views directly are meant for after
 * show(). A dialog whose title is hidden and that has no message shows its title text as the
 * message, so a one-line question needs only setTitle plus setTitleInvisiable.
 */
public class CommonDialog extends Dialog {

    private TextView titleTv;
    private TextView messageTv;
    private TextView negtiveBn;
    private TextView positiveBn;
    private View columnLineView;

    private String title;
    private String message;
    private String positive;
    private String negtive;
    private boolean isSingle = true;
    private boolean titleVisible = true;

    private OnClickBottomListener onClickBottomListener;

    public CommonDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        positive = context.getString(R.string.common_dialog_positive);
        negtive = context.getString(R.string.common_dialog_negtive);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_layout);
        setCanceledOnTouchOutside(false);
        titleTv = findViewById(R.id.tv_dialog_title);
        messageTv = findViewById(R.id.tv_dialog_message);
        negtiveBn = findViewById(R.id.tv_dialog_negtive);
        positiveBn = findViewById(R.id.tv_dialog_positive);
        columnLineView = findViewById(R.id.v_dialog_column_line);
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        refreshView();
    }

    private void refreshView() {
        boolean showTitle = titleVisible && !TextUtils.isEmpty(title);
        titleTv.setText(title);
        titleTv.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        String body = !TextUtils.isEmpty(message) ? message : (titleVisible ? null : title);
        messageTv.setText(body);
        messageTv.setVisibility(TextUtils.isEmpty(body) ? View.GONE : View.VISIBLE);
        positiveBn.setText(positive);
        negtiveBn.setText(negtive);
        negtiveBn.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        columnLineView.setVisibility(isSingle ? View.GONE : View.VISIBLE);
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * true (the default): only the positive button; false: cancel and positive side by side.
     */
    public CommonDialog setSingle(boolean single) {
        this.isSingle = single;
        return this;
    }

    /** The positive button's text. */
    public String getPositive() {
        return positive;
    }

    /** Colour given as "#RRGGBB"; takes effect on a shown dialog. */
    public CommonDialog setPositiveBnTextColor(String color) {
        if (positiveBn != null) {
            positiveBn.setTextColor(Color.parseColor(color));
        }
        return this;
    }

    /** Hides the title line; with no message set, its text moves to the message line. */
    public CommonDialog setTitleInvisiable() {
        titleVisible = false;
        if (titleTv != null) {
            refreshView();
        }
        return this;
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
