/*
 * Shows an empty-state hint inside a screen, made of an icon, a message and a reload button, and
 * styles it for one of the negative hint codes. Each getHintViewSwl either reuses the hint view it
 * is given, or inflates the vs_loading_hint stub from a window or root view and stores the icon,
 * text, button and (root-view overload only) layout views in instance fields. setStyle then writes
 * to those stored fields. Because one shared instance holds these references, they point at
 * whichever screen last passed a null emptyView, and a call that passes a view reuses the views
 * found by that earlier call.
 */
package cn.melrovel.teacherapp.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;

import com.blankj.utilcode.util.SizeUtils;
import com.common.module.recyclerview.XRecyclerView;

public class HintUtil {

    /**
     * setStyle switches on these values; any other int skips the styling, and only visibility and
     * the click listener change.
     */
    public final static int NO_DATA = -1; //没有数据
    public final static int NO_NETWORK = -2; //没有网络
    public final static int NO_SEARCH = -3;//搜索无结果
    public final static int NO_ACTION = -4;//无活动
    public final static int NO_COLLECT = -5;//无收藏
    public final static int NO_ASK = -6;//无提问
    public final static int NO_LEAVE = -7;//暂无数据


    private Button bt_reload;
    private TextView tv_hint;
    private ImageView iv_hint_icon;
    private LinearLayout llLayout;

    private static HintUtil instance;

    /**
     * Lazily creates the one shared instance with double-checked locking on the class object.
     */
    public static HintUtil getInstance() {
        if (instance == null) {
            synchronized (HintUtil.class) {
                if (instance == null) {
                    instance = new HintUtil();
                }
            }
        }
        return instance;
    }


    /**
     * When emptyView is non-null, no lookups are done, so the stored fields must already hold
     * views from an earlier call with null; otherwise the setOnClickListener call throws
     * NullPointerException.
     */
    public View getHintViewSwl(int hintType, final View emptyView, String hint
            , Window window, XRecyclerView xRecyclerView
            , final Callback callback) {
        View hintView = emptyView;
        if (hintView == null) {
            // Once the stub has been inflated, findViewById no longer finds it, because inflation
            // replaces the stub in the hierarchy. A second call with null therefore leaves
            // hintView null, so callers must pass back the view returned by the first call.
            ViewStub vsLoading = window.findViewById(R.id.vs_loading_hint);
            if (vsLoading != null) {
                hintView = vsLoading.inflate();
            }
            iv_hint_icon = window.findViewById(R.id.iv_hint_icon);
            tv_hint = window.findViewById(R.id.tv_hint);
            bt_reload = window.findViewById(R.id.bt_reload);

        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        hintView.setVisibility(View.VISIBLE);

        // The listener is replaced on every call, so a tap runs only the latest callback, which
        // must not be null.
        bt_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onCallback();
            }
        });

        setStyle(hintType, xRecyclerView, hintView, hint);

        return hintView;
    }

    /**
     * Works like the window overload but searches rootView, and also places the ll_layout
     * container. Vertical mode centers it horizontally with a 56 dp top padding; otherwise it is
     * centered vertically with no padding. llLayout is only looked up in this overload, so a prior
     * call to this overload with null emptyView must have set it.
     */
    public View getHintViewSwl(boolean isVertical, int hintType, final View emptyView, String hint
            , View rootView, XRecyclerView xRecyclerView
            , final Callback callback) {
        View hintView = emptyView;
        if (hintView == null) {
            ViewStub vsLoading = rootView.findViewById(R.id.vs_loading_hint);
            if (vsLoading != null) {
                hintView = vsLoading.inflate();
                hintView.setVisibility(View.VISIBLE);
            }
            llLayout = rootView.findViewById(R.id.ll_layout);
            iv_hint_icon = rootView.findViewById(R.id.iv_hint_icon);
            tv_hint = rootView.findViewById(R.id.tv_hint);
            bt_reload = rootView.findViewById(R.id.bt_reload);

        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        if (isVertical) {
            llLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            llLayout.setPadding(0, SizeUtils.dp2px(56), 0, 0);
        } else {
            llLayout.setVerticalGravity(Gravity.CENTER);
            llLayout.setPadding(0, 0, 0, 0);
        }
        bt_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onCallback();
            }
        });

        setStyle(hintType, xRecyclerView, hintView, hint);

        return hintView;
    }


    /**
     * Only NO_DATA attaches the hint view to the list as its empty view, and only when the list
     * has none yet; NO_NETWORK is the only case that shows the reload button. NO_SEARCH leaves
     * whatever icon was set before. For NO_NETWORK, NO_SEARCH and NO_ACTION an empty hint is
     * replaced by default text, NO_DATA and NO_LEAVE show the hint as given, and NO_COLLECT and
     * NO_ASK clear the text.
     */
    private void setStyle(int hintType, XRecyclerView xRecyclerView, final View emptyView, String hint) {
        switch (hintType) {
            case NO_DATA:
                iv_hint_icon.setBackgroundResource(R.drawable.hint_no_data);
                tv_hint.setText(hint);
                bt_reload.setVisibility(View.INVISIBLE);
                if (xRecyclerView != null && xRecyclerView.getEmptyView() == null) {
                    xRecyclerView.setEmptyView(emptyView);
                }
                break;
            case NO_NETWORK:
                iv_hint_icon.setBackgroundResource(R.drawable.hint_no_network);
                tv_hint.setText(TextUtils.isEmpty(hint) ? "加载失败,请检查网络状态!" : hint);
                bt_reload.setVisibility(View.VISIBLE);
                bt_reload.setText("点击重试");
                break;
            case NO_SEARCH:
                tv_hint.setText(TextUtils.isEmpty(hint) ? "抱歉,没有检索到相关内容" : hint);
                bt_reload.setVisibility(View.INVISIBLE);
                break;
            case NO_ACTION:
                iv_hint_icon.setBackgroundResource(R.drawable.hint_no_data);
                tv_hint.setText(TextUtils.isEmpty(hint) ? "抱歉,没有活动" : hint);
                bt_reload.setVisibility(View.INVISIBLE);
                break;
            case NO_COLLECT:
                iv_hint_icon.setBackgroundResource(R.drawable.bg_my_collect_empty);
                tv_hint.setText("");
                bt_reload.setVisibility(View.INVISIBLE);
                break;
            case NO_ASK:
                iv_hint_icon.setBackgroundResource(R.drawable.bg_my_ask_empty);
                tv_hint.setText("");
                bt_reload.setVisibility(View.INVISIBLE);
                break;
            case NO_LEAVE:
                // This is the only case that forces the icon visible; the other cases leave its
                // visibility as it was.
                iv_hint_icon.setVisibility(View.VISIBLE);
                iv_hint_icon.setBackgroundResource(R.drawable.hint_no_data);
                tv_hint.setText(hint);
                bt_reload.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Called when the reload button is tapped.
     */
    public interface Callback {
        void onCallback();
    }
}
