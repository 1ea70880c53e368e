/*
 * Shows a list of strings as single-text grid cells, each one highlighted or not. Selection lives
 * in mListSelected, a list the caller owns, where the map at index i holds its flag under key i. A
 * click flips that cell's flag and clears the cell chosen before it. When a cell turns on, the
 * click also posts a sticky PhotoDomainEvent with the 1-based index. Each click then redraws the
 * grid. mDomain names a cell chosen at start (1-based, 0 or less for none), which the first click
 * clears; later clicks clear priPosition instead.
 */
package cn.melrovel.teacherapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.event.model.PhotoDomainEvent;
import cn.melrovel.teacherapp.utils.EventBusUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PhotoGridItemAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;
    /**
     * The constructor replaces this list with the caller's list, so every flag written here
     * changes the caller's list too.
     */
    private List<Map<Integer, Boolean>> mListSelected = new ArrayList<>();
    /**
     * A 1-based index, so mDomain 3 refers to the map at index 2.
     */
    private int mDomain;

    public PhotoGridItemAdapter(Context context, List<String> list, List<Map<Integer, Boolean>> listSelected, int domain) {
        mContext = context;
        mList = list;
        mListSelected = listSelected;
        mDomain = domain;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Once cleared, every click takes the second branch, which clears priPosition rather than the
     * mDomain cell.
     */
    private boolean isFirst = true;
    /**
     * The index of the last clicked cell. It starts at 0 but is only read on clicks after the
     * first.
     */
    private int priPosition = 0;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder viewHolder;
        if (convertView == null) {
            viewHolder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_text_single, parent, false);
            viewHolder.textView = convertView.findViewById(R.id.tv_item_single);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Holder) convertView.getTag();
        }
        // The flag for cell 3 is read as mListSelected.get(3).get(3), so each map must hold its
        // own index as a key.
        if (mListSelected.get(position).get(position) == true) {
            viewHolder.textView.setBackground(mContext.getResources().getDrawable(R.drawable.student_select_selector));
        } else {
            viewHolder.textView.setBackground(mContext.getResources().getDrawable(R.drawable.student_select_selector_2));
        }
        final Holder holder = viewHolder;
        viewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 第一次点击
                if (isFirst) {
                    // Cleared before toggling, so even a click that only turns a cell off uses up
                    // the first-click path.
                    isFirst = false;

                    // 判断是否被点击
                    if (mListSelected.get(position).get(position)) {
                        // 设置背景颜色
                        holder.textView.setBackground(mContext.getResources().getDrawable(R.drawable.student_select_selector_2));
                        mListSelected.get(position).put(position, false);
                    } else {// 没有被点击
                        holder.textView.setBackground(mContext.getResources().getDrawable(R.drawable.student_select_selector));
                        // Only turning a cell on posts the event, and it sends the 1-based index:
                        // clicking index 2 sends domain 3.
                        mListSelected.get(position).put(position, true);

                        // 发送domain值
                        EventBusUtil.postSticky(new PhotoDomainEvent(121, position + 1));
                    }
                    // Runs after the toggle. If the clicked cell is index mDomain-1 and was just
                    // turned on, it ends up off again while its event has already been posted.
                    if (mDomain > 0) {
                        mListSelected.get(mDomain - 1).put(mDomain - 1, false);
                    }

                    // 刷新页面
                    notifyDataSetChanged();
                } else {
                    // After the first click, the toggle is the same, but the cell cleared
                    // afterwards is the last clicked one.
                    if (mListSelected.get(position).get(position)) {
                        holder.textView.setBackground(mContext.getResources().getDrawable(R.drawable.student_select_selector_2));
                        mListSelected.get(position).put(position, false);
                    } else {
                        holder.textView.setBackground(mContext.getResources().getDrawable(R.drawable.student_select_selector));
                        mListSelected.get(position).put(position, true);

                        // 发送domain值
                        EventBusUtil.postSticky(new PhotoDomainEvent(121, position + 1));
                    }
                    // Runs after the toggle and skips the clicked item, so a repeat click on the
                    // same item only toggles it.
                    if (priPosition != position) {
                        mListSelected.get(priPosition).put(priPosition, false);
                    }
                    notifyDataSetChanged();
                }
                // Stored after both branches, so the next click knows which cell to clear.
                priPosition = position;
            }
        });
        // The text is set on every bind, because a recycled view still shows the previous item's
        // label.
        viewHolder.textView.setText(mList.get(position));
        return convertView;
    }

    /**
     * Kept as the view's tag so findViewById runs only when a view is first inflated.
     */
    class Holder {
        TextView textView;
    }
}
