/*
 * Empty event class with no fields; an instance carries only its type.
 */
package cn.melrovel.teacherapp.module.teach.model.event;

public class TeachPublishQuestionEvent {
}
