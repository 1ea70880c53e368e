/*
 * Drives two linked WheelView columns: a list of first-level items and, for each of them, a list
 * of second-level items. setPicker supplies the data after construction. Until it is called, the
 * first column's listener skips relinking because options2Items is still null. Selecting in the
 * first column rebuilds the second column's adapter from that item's sublist, and a selection on
 * either wheel is reported to the change listener. Confirming passes both indices, with 0 for the
 * unused third column, to the select listener.
 */
package cn.melrovel.teacherapp.pickerview.view;

import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.pickerview.adapter.ArrayWheelAdapter;
import cn.melrovel.teacherapp.pickerview.configure.PickerOptions;
import cn.melrovel.teacherapp.pickerview.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Options picker with linked columns: the second column lists the entries of the item chosen in
 * the first (e.g. grade, then that grade's classes). Confirm reports both indices.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wvOption1;
    private final WheelView wvOption2;
    private List<T> options1Items;
    private List<List<T>> options2Items;

    public OptionsPickerView(PickerOptions options) {
        super(options, R.layout.pickerview_options);
        wvOption1 = wheel(R.id.options1);
        wvOption2 = wheel(R.id.options2);
        // A third column in the layout, if there is one, is hidden, because this class drives only
        // two.
        View third = contentView.findViewById(R.id.options3);
        if (third != null) {
            third.setVisibility(View.GONE);
        }
        wvOption1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (options2Items != null) {
                    // With restoreItem off, the second wheel keeps its index, and setCurrentItem
                    // clamps it to the new list: index 5 on a new sublist of 3 items becomes 2.
                    int keep = mPickerOptions.restoreItem ? 0 : wvOption2.getCurrentItem();
                    setSecondColumn(index, keep);
                }
                notifyChanged();
            }
        });
        wvOption2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                notifyChanged();
            }
        });
    }

    /**
     * First-column items and, for each, its second-column items (null for a single column). The
     * wheels start on the builder's setSelectOptions.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        wvOption1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wvOption1.setCurrentItem(mPickerOptions.option1);
        if (options2Items == null) {
            wvOption2.setVisibility(View.GONE);
        } else {
            wvOption2.setVisibility(View.VISIBLE);
            // This reads the wheel's current item instead of option1 because setCurrentItem may
            // have clamped option1 to the list size.
            setSecondColumn(wvOption1.getCurrentItem(), mPickerOptions.option2);
        }
    }

    private void setSecondColumn(int option1, int option2) {
        // A first-column index past the end of options2Items, or a null sublist, produces an empty
        // second column instead of an exception.
        List<T> items = option1 < options2Items.size() ? options2Items.get(option1) : null;
        wvOption2.setAdapter(new ArrayWheelAdapter<>(items == null ? new ArrayList<T>() : items));
        wvOption2.setCurrentItem(option2);
    }

    private void notifyChanged() {
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(
                    wvOption1.getCurrentItem(), wvOption2.getCurrentItem(), 0);
        }
    }

    @Override
    public void returnData() {
        // Confirming with no select listener set does nothing.
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(
                    wvOption1.getCurrentItem(), wvOption2.getCurrentItem(), 0, clickView);
        }
    }
}
