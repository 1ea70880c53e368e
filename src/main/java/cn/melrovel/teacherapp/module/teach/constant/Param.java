/*
 * Declares an empty interface with no constants, fields or methods.
 */
package cn.melrovel.teacherapp.module.teach.constant;

public interface Param {
}
