/*
 * Builds the bottom-sheet dialog that the picker subclasses share. The constructor inflates either
 * the caller's layout or the subclass's default layout and sizes the dialog window to full width
 * at the bottom of the screen. It then either passes the view to the CustomListener or wires up
 * the built-in title bar. Subclasses fetch their wheel columns through wheel(), which applies the
 * shared text size, divider colour, spacing and label mode from PickerOptions. The confirm button
 * calls the subclass's returnData before dismissing, and show(View) stores the view that is later
 * passed to the select listener.
 */
package cn.melrovel.teacherapp.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.pickerview.configure.PickerOptions;

/**
 * The picker's bottom dialog: the picker's own layout (title bar with cancel and confirm) or the
 * caller's layout (its CustomListener binds the buttons), holding the wheel columns.
 */
public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    protected final View contentView;
    private final Dialog dialog;
    /** The view passed to show(View), handed back with the choice. */
    protected View clickView;

    protected BasePickerView(PickerOptions options, int defaultLayout) {
        mPickerOptions = options;
        // The layout is chosen once, here; changing layoutRes after construction does not affect
        // this dialog.
        int layout = options.layoutRes != 0 ? options.layoutRes : defaultLayout;
        dialog = new Dialog(options.context, R.style.PickerDialogStyle);
        contentView = LayoutInflater.from(options.context).inflate(layout, null, false);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // getWindow can return null, so the bottom gravity and full-width size are set only when a
        // window exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // With a custom layout the built-in title bar is never bound, so that layout's buttons do
        // nothing unless customListener wires them; a null listener leaves them inert.
        if (options.layoutRes != 0) {
            if (options.customListener != null) {
                options.customListener.customLayout(contentView);
            }
        } else {
            bindTitleBar();
        }
    }

    private void bindTitleBar() {
        TextView cancel = contentView.findViewById(R.id.btnCancel);
        TextView submit = contentView.findViewById(R.id.btnSubmit);
        TextView title = contentView.findViewById(R.id.tvTitle);
        cancel.setTextColor(mPickerOptions.textColorCancel);
        submit.setTextColor(mPickerOptions.textColorConfirm);
        title.setTextColor(mPickerOptions.textColorTitle);
        // A null title is shown as blank text.
        title.setText(mPickerOptions.textContentTitle == null ? "" : mPickerOptions.textContentTitle);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // returnData reads the wheels before dismiss runs, so the listener gets the choice
                // the user confirmed.
                returnData();
                dismiss();
            }
        });
    }

    /** Hands the current wheel choice to the select listener. */
    public abstract void returnData();

    public void show() {
        dialog.show();
    }

    /** Shows the picker; v comes back as the listener's view argument. */
    public void show(View v) {
        clickView = v;
        show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * The layout must contain a WheelView with this id; if it does not, the setters below fail on
     * a null view.
     */
    protected WheelView wheel(int id) {
        WheelView wheelView = contentView.findViewById(id);
        wheelView.setTextSize(mPickerOptions.textSizeContent);
        wheelView.setDividerColor(mPickerOptions.dividerColor);
        wheelView.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
        wheelView.isCenterLabel(mPickerOptions.isCenterLabel);
        return wheelView;
    }
}
