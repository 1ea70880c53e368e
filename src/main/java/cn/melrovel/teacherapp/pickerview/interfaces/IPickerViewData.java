package cn.melrovel.teacherapp.pickerview.interfaces;

/**
 * 用于实现PickerView的滚轮显示的接口
 */
public interface IPickerViewData {

    /**
     * 返回PickerView滚轮上显示的文字
     * return 滚轮需要展示的文字
     */
    String getPickerViewText();

}
