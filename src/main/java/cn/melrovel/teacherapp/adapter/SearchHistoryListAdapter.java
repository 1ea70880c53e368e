/*
 * Shows saved search keywords as a list of data-bound rows, each a map that carries its text under
 * key_words. A tap on a row or on its delete icon goes to one registered
 * OnItemHistoryClickListener along with the row's position. CheckFastClickUtil drops rapid repeat
 * taps first, and if no listener is set, taps do nothing.
 */
package cn.melrovel.teacherapp.adapter;

import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.ItemSearchHistoryBinding;

import com.common.module.recyclerview.BaseDataBindingAdapter;
import com.common.module.utils.CheckFastClickUtil;

import java.util.Map;

public class SearchHistoryListAdapter extends BaseDataBindingAdapter<Map<String, Object>, ItemSearchHistoryBinding> {

    /**
     * The listener is read when a tap happens, not when a row is bound, so it can be set before or
     * after the rows appear.
     */
    private OnItemHistoryClickListener onItemHistoryClickListener;

    public void setItemHistoryClickListener(OnItemHistoryClickListener onItemHistoryClickListener) {
        this.onItemHistoryClickListener = onItemHistoryClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_history;
    }

    @Override
    protected void bindData(ItemSearchHistoryBinding binding, Map<String, Object> data, final int position) {
        // Each map must hold a non-null key_words value, or toString throws here; toString lets
        // that value be of any type.
        binding.tvKeywords.setText(data.get("key_words").toString());
        // The position is captured when the row is bound, so both callbacks receive the index the
        // row had at its last bind.
        binding.flSearchHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckFastClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (onItemHistoryClickListener != null) {
                    onItemHistoryClickListener.onTitleClick(position);
                }
            }
        });
        binding.ivDelItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckFastClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (onItemHistoryClickListener != null) {
                    onItemHistoryClickListener.onDelItemClick(position);

                }
            }
        });
    }

    public interface OnItemHistoryClickListener {
        void onTitleClick(int pos);

        void onDelItemClick(int pos);
    }
}
