package cn.melrovel.teacherapp.module.main.model;

import java.io.Serializable;

/**
 * Result of getUpdateInfo (personal/newApp).
 * No caller reads a field of it yet; only its type is used.
 */
public class UpdateInfoBean implements Serializable {
}
