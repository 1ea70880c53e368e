/*
 * Field-less marker event; its class alone is the whole message.
 */
package cn.melrovel.teacherapp.event.model;

public class ClickedShareEvent {

    public ClickedShareEvent() {

    }
}
