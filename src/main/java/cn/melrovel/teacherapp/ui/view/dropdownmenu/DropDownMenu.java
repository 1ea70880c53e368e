/*
 * Lays out a vertical stack: a 44 dp tab row, a one-pixel line, and a container that fills the
 * rest. That container stacks the content, a mask and a panel frame, later children on top.
 * setDropDownMenu must be called first: it makes one tab per text and puts the panel at the same
 * index in the frame. switchMenu and closeMenu move currentTabPosition between an index and -1 and
 * show or hide the frame and mask to match. styleTab then recolours a tab and flips its arrow from
 * that state and from the first tab's text.
 */
package cn.melrovel.teacherapp.ui.view.dropdownmenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;

import java.util.List;

/**
 * Description：下拉筛选菜单：顶部一排标签，点标签在内容上方展开对应的选择面板，下面盖一层半透明遮罩；
 * 再点标签、点遮罩或 closeMenu() 收起.
 * <p>
 * A tab's text is drawn in the selected colour while its panel is open, and for the first tab
 * also whenever its text differs from the default value given with setFirstMenuDefaultValue
 * (a choice other than the default is in force).
 */
public class DropDownMenu extends LinearLayout {

    /**
     * Holds one TextView per tab, so a child index is a tab index.
     */
    private final LinearLayout tabMenuView;
    /**
     * Children in order are content, mask and panel frame, so the panel draws over the mask and
     * the mask over the content.
     */
    private final FrameLayout containerView;
    /**
     * Holds every panel at its tab's index. Only the panel of the open tab is visible.
     */
    private final FrameLayout popupMenuViews;
    private final View maskView;

    /** Index of the open tab, -1 while closed. */
    private int currentTabPosition = -1;
    /**
     * While null, the first tab is only highlighted when its panel is open.
     */
    private String firstMenuDefaultValue;
    private OnCloseMenuListener onCloseMenuListener;

    private final int textSelectedColor;
    private final int textUnselectedColor;
    private final float menuTextSize;
    /**
     * The largest share of the screen height a panel may take.
     */
    private final float menuHeightPercent;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
        textSelectedColor = a.getColor(R.styleable.DropDownMenu_ddTextSelectedColor,
                getResources().getColor(R.color.dropdown_text_selected));
        textUnselectedColor = a.getColor(R.styleable.DropDownMenu_ddTextUnselectedColor,
                getResources().getColor(R.color.dropdown_text_unselected));
        // In pixels: the default is 14 sp, for example 28 px at scaled density 2. addTab applies
        // it as COMPLEX_UNIT_PX, so it is not scaled twice.
        menuTextSize = a.getDimension(R.styleable.DropDownMenu_ddMenuTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        int maskColor = a.getColor(R.styleable.DropDownMenu_ddMaskColor,
                getResources().getColor(R.color.dropdown_mask));
        menuHeightPercent = a.getFloat(R.styleable.DropDownMenu_ddMenuHeightPercent, 0.6f);
        a.recycle();

        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(getResources().getColor(R.color.dropdown_menu_background));
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));

        View underLine = new View(context);
        underLine.setBackgroundColor(getResources().getColor(R.color.dropdown_underline));
        // The line is 1 pixel high, not 1 dp.
        addView(underLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        containerView = new FrameLayout(context);
        // Height 0 with weight 1 makes the container take whatever height the tab row and line
        // leave.
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        maskView = new View(context);
        maskView.setBackgroundColor(maskColor);
        maskView.setVisibility(GONE);
        // Tapping the mask closes the panel through closeMenu, which also notifies the close
        // listener.
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });

        popupMenuViews = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // A panel may be as tall as its content, up to a share of the screen.
                int max = (int) (getResources().getDisplayMetrics().heightPixels * menuHeightPercent);
                // The incoming height spec is replaced by an AT_MOST cap. For example, a 1920 px
                // screen with 0.6 gives panels at most 1152 px.
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST));
            }
        };
        popupMenuViews.setBackgroundColor(getResources().getColor(R.color.dropdown_menu_background));
        popupMenuViews.setVisibility(GONE);
    }

    /**
     * Makes one tab per text, each opening the panel at the same index, over contentView (which
     * must have no parent).
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // Throws before touching any view, so a mismatch leaves the previous menu in place.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tabTexts.size() should be equal popupViews.size()");
        }
        // Clearing all three parents lets repeated calls replace the tabs, content and panels
        // instead of adding to them.
        tabMenuView.removeAllViews();
        containerView.removeAllViews();
        popupMenuViews.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i);
        }
        containerView.addView(contentView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        containerView.addView(maskView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Each panel is first taken from any old parent, because a view can have only one. Panels
        // are added in list order, so panel i matches tab i.
        for (View popup : popupViews) {
            if (popup.getParent() != null) {
                ((ViewGroup) popup.getParent()).removeView(popup);
            }
            // Every panel starts hidden, and switchMenu shows one at a time.
            popup.setVisibility(GONE);
            popupMenuViews.addView(popup, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    private void addTab(String text, final int index) {
        TextView tab = new TextView(getContext());
        tab.setSingleLine();
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTextSize);
        tab.setText(text);
        tab.setPadding(dp(5), 0, dp(5), 0);
        tab.setCompoundDrawablePadding(dp(4));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(index);
            }
        });
        // Weight 1 with width 0 gives every tab the same width.
        tabMenuView.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        // Styling uses the current state, so a default value set earlier already colours the first
        // tab.
        styleTab(index);
    }

    private void switchMenu(int index) {
        // Tapping the open tab closes the menu instead of reopening it.
        if (currentTabPosition == index) {
            closeMenu();
            return;
        }
        // The previous tab is restyled after the index changes, so it gets the down arrow.
        // Example: going from tab 0 to tab 2 shows panel 2 and styles tab 0 closed and tab 2 open.
        // The close listener is not called on a switch.
        int previous = currentTabPosition;
        currentTabPosition = index;
        for (int i = 0; i < popupMenuViews.getChildCount(); i++) {
            popupMenuViews.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        if (previous != -1) {
            styleTab(previous);
        }
        styleTab(index);
    }

    /** Closes the open panel, if any, and then tells the close listener. */
    public void closeMenu() {
        // When the menu is already closed, the listener is not called.
        if (currentTabPosition == -1) {
            return;
        }
        int closed = currentTabPosition;
        // Reset before styleTab so the tab is styled as closed.
        currentTabPosition = -1;
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
        styleTab(closed);
        if (onCloseMenuListener != null) {
            onCloseMenuListener.closeMenu();
        }
    }

    public boolean isShowing() {
        return currentTabPosition != -1;
    }

    /** Sets the text of the open tab, or of the first tab while the menu is closed. */
    public void setTabText(String text) {
        int index = currentTabPosition != -1 ? currentTabPosition : 0;
        // No tabs exist before setDropDownMenu, so nothing is changed then.
        if (index >= tabMenuView.getChildCount()) {
            return;
        }
        ((TextView) tabMenuView.getChildAt(index)).setText(text);
        // Restyled because, for the first tab, the colour depends on the text.
        styleTab(index);
    }

    /** The first tab's text when nothing but the default is chosen. */
    public void setFirstMenuDefaultValue(String value) {
        firstMenuDefaultValue = value;
        // Before any tabs exist there is nothing to restyle. addTab applies the value when the
        // tabs are made.
        if (tabMenuView.getChildCount() > 0) {
            styleTab(0);
        }
    }

    public void setOnCloseMenuListener(OnCloseMenuListener onCloseMenuListener) {
        this.onCloseMenuListener = onCloseMenuListener;
    }

    private void styleTab(int index) {
        TextView tab = (TextView) tabMenuView.getChildAt(index);
        boolean open = index == currentTabPosition;
        // Example: with default "All", text "Class 2" makes the first tab use the selected colour
        // even while closed, and text "All" gives the unselected colour when closed.
        boolean chosen = index == 0 && firstMenuDefaultValue != null
                && !firstMenuDefaultValue.contentEquals(tab.getText());
        tab.setTextColor(open || chosen ? textSelectedColor : textUnselectedColor);
        Drawable arrow = getResources().getDrawable(open ? R.drawable.dropdownmenu_arrow_up : R.drawable.dropdownmenu_arrow_down);
        // setCompoundDrawables draws with the drawable's bounds, so they are set to its intrinsic
        // size here.
        arrow.setBounds(0, 0, arrow.getIntrinsicWidth(), arrow.getIntrinsicHeight());
        tab.setCompoundDrawables(null, null, arrow, null);
    }

    private int dp(float value) {
        // The cast truncates: 44 dp at density 2.625 is 115.5, which becomes 115 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnCloseMenuListener {
        /**
         * Called after the panel and mask are hidden and the tab is restyled.
         */
        void closeMenu();
    }
}
