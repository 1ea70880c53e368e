/*
 * Carries a tag and a flag; RxBus subscribers select it by class.
 */
package cn.melrovel.teacherapp.event.model;

public class BooleanEvent {

    public int tag;

    public boolean isTrue;

    public BooleanEvent(int tag,boolean isTrue) {
        this.tag = tag;
        this.isTrue = isTrue;
    }
}
