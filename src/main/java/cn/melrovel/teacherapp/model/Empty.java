/*
 * Holds no data; because it is Serializable, it can still pass through Java serialization.
 */
package cn.melrovel.teacherapp.model;

import java.io.Serializable;

public class Empty implements Serializable {
}
