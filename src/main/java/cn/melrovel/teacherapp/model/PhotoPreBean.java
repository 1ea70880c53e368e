package cn.melrovel.teacherapp.model;

/**
 * Declares an empty class with no fields or methods.
 */
public class PhotoPreBean {
}
