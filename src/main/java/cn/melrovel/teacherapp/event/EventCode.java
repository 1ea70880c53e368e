/*
 * Distinct int constants, implicitly public static final as interface fields.
 */
package cn.melrovel.teacherapp.event;

public interface EventCode {


    int DEFAULT_CODE = 1;

    int CREATE_ACTIVE_SUCCESS = 2;

    int BACK_SUCCESS = 4;

    int CREATE_POSTER_SUCCESS = 5;
}
