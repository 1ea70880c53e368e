/*
 * Backs a single-choice grid of class names inside the drop-down menu. It keeps its own copy of
 * the names and one highlighted position, and either setter redraws the grid. Each cell is a
 * TextView whose selected state and text colour mark the highlighted item.
 */
package cn.melrovel.teacherapp.ui.view.dropdownmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：下拉菜单里的班级单选网格，选中的班级高亮.
 */
public class ClassSelectAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> list = new ArrayList<>();
    /**
     * Starts at 0, so the first item is highlighted until setCheckItem is called. A position
     * outside the list, such as -1, highlights nothing.
     */
    private int checkItemPosition = 0;

    public ClassSelectAdapter(Context context) {
        this.context = context;
    }

    /** Shows these names (copied) in place of the earlier ones. */
    public void setData(List<String> data) {
        // Copying the names means later changes to the caller's list do not reach the grid. Null
        // shows an empty grid.
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** Highlights the item at position and no other. */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused. The root of the inflated layout must be a TextView, because
        // of the cast.
        TextView textView = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.dropdownmenu_item_grid, parent, false));
        textView.setText(list.get(position));
        boolean checked = position == checkItemPosition;
        // The selected state drives any selector in the cell's background. The text colour is set
        // separately on the next line.
        textView.setSelected(checked);
        textView.setTextColor(context.getResources().getColor(
                checked ? R.color.dropdown_text_selected : R.color.dropdown_item_text));
        return textView;
    }
}
