/*
 * Has no fields or methods, so an instance carries only its type.
 */
package cn.melrovel.teacherapp.module.qa.model.event;

public class QAWriteAnswerEvent {
}
