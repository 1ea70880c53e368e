package cn.melrovel.teacherapp.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Description：弹出窗口的统一构建。调用方给出布局、填充后的回调和锚点，build() 一次，之后每次 show().
 * <p>
 * build() inflates the layout and runs {@link OnInflate} at once, so views found there can be
 * used before the first show. The window wraps its content, takes focus, and closes on a touch
 * outside it or on back.
 */
public class PopupwindowHelper {

    private final PopupWindow popupWindow;
    private final View anchor;
    private final int xOff;
    private final int yOff;

    private PopupwindowHelper(Builder builder) {
        View contentView = LayoutInflater.from(builder.context).inflate(builder.layoutId, null, false);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        anchor = builder.anchor;
        xOff = builder.xOff;
        yOff = builder.yOff;
        if (builder.onInflate != null) {
            builder.onInflate.onInflate(contentView, popupWindow);
        }
    }

    /**
     * Shows the window below the anchor at the offsets given to the builder (it does nothing
     * while it is already showing) and returns it, so callers can set a dismiss listener.
     */
    public PopupWindow show() {
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(anchor, xOff, yOff);
        }
        return popupWindow;
    }

    /**
     * Gets the inflated content view and its window, to find views and bind their clicks.
     */
    public interface OnInflate {
        void onInflate(View view, PopupWindow popupWindow);
    }

    public static class Builder {
        private final Context context;
        private int layoutId;
        private OnInflate onInflate;
        private View anchor;
        private int xOff;
        private int yOff;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setOnInflate(OnInflate onInflate) {
            this.onInflate = onInflate;
            return this;
        }

        /**
         * The window opens below anchor, moved by xOff and yOff pixels.
         */
        public Builder setShowAsDropDown(View anchor, int xOff, int yOff) {
            this.anchor = anchor;
            this.xOff = xOff;
            this.yOff = yOff;
            return this;
        }

        public PopupwindowHelper build() {
            if (anchor == null) {
                throw new IllegalStateException("setShowAsDropDown must name the anchor view");
            }
            return new PopupwindowHelper(this);
        }
    }
}
