/*
 * Supplies a wheel's item count, items by index, and the index of a given item.
 */
package cn.melrovel.teacherapp.pickerview.adapter;

/**
 * Wheel adapter.
 */

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);

}
