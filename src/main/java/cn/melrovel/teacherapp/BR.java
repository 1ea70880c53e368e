/*
 * Integer ids for bindable variable names; _all takes zero and the rest follow.
 */
package cn.melrovel.teacherapp;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int bean = 2;

  public static final int fragment = 3;

  public static final int imageUrl = 4;
}
