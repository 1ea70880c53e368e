/*
 * Subclasses the support library FileProvider without adding or overriding anything.
 */
package cn.melrovel.teacherapp.provider;

import android.support.v4.content.FileProvider;

public class RongFileProvider extends FileProvider {

}
