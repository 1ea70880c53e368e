package cn.melrovel.teacherapp.pickerview.builder;

import android.content.Context;

import cn.melrovel.teacherapp.pickerview.configure.PickerOptions;
import cn.melrovel.teacherapp.pickerview.listener.CustomListener;
import cn.melrovel.teacherapp.pickerview.listener.OnOptionsSelectChangeListener;
import cn.melrovel.teacherapp.pickerview.listener.OnOptionsSelectListener;
import cn.melrovel.teacherapp.pickerview.view.OptionsPickerView;

/**
 * Builds an {@link OptionsPickerView}; its data is given afterwards with setPicker.
 */
public class OptionsPickerBuilder {

    private final PickerOptions mPickerOptions;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mPickerOptions = new PickerOptions(context);
        mPickerOptions.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        mPickerOptions.dividerColor = dividerColor;
        return this;
    }

    /** The first and second column's item shown first. */
    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        return this;
    }

    /** true: a new first-column choice puts the second column back on its first item. */
    public OptionsPickerBuilder isRestoreItem(boolean isRestoreItem) {
        mPickerOptions.restoreItem = isRestoreItem;
        return this;
    }

    public OptionsPickerBuilder isCenterLabel(boolean isCenterLabel) {
        mPickerOptions.isCenterLabel = isCenterLabel;
        return this;
    }

    /**
     * The caller's own layout, holding the wheels (ids options1, options2, options3) and its
     * buttons, which the listener binds.
     */
    public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
        mPickerOptions.layoutRes = res;
        mPickerOptions.customListener = listener;
        return this;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        mPickerOptions.optionsSelectChangeListener = listener;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mPickerOptions);
    }
}
