/*
 * Creates the local SQLite file and its five tables, which hold selection flags for notices,
 * classes, students and photo items, plus a list of local photo paths. SQLiteOpenHelper calls
 * onCreate when the file is first made and onUpgrade when VERSION_CODE is higher than the stored
 * version.
 */
package cn.melrovel.teacherapp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBase extends SQLiteOpenHelper {
    private static final String DATA_NAME = "teacher.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on devices that already have the
     * file.
     */
    public  static final int VERSION_CODE = 1;
    /**通知全选表格*/
    public static final String NOTICE_ALL_TABLE = "teacher_notice_all_table";
    /**本地相片的路径表格*/
    public static final String PHOTO_PATH_TABLE = "teacher_photo_path_table";
    /**班级全选表格*/
    public static final String NOTICE_CLASS_LAYER_TABLE = "teacher_notice_class_layer_table";
    /**学生表格*/
    public static final String PHOTO_SEND_TABLE = "teacher_photo_send_table";
    /**图片详情全选表格*/
    public static final String PHOTO_ITEM_PRE_TABLE = "photo_item_pre_table";

    public DataBase(Context context) {
        super(context, DATA_NAME, null, VERSION_CODE);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // "if not exists" lets onUpgrade rerun this method without failing on tables that are
        // already there.
        String noticeAllTable = "create table if not exists "+NOTICE_ALL_TABLE+" (_id integer primary key autoincrement ,is_select integer)";
        db.execSQL(noticeAllTable);
        String photoPathTable = "create table if not exists "+PHOTO_PATH_TABLE+" (_id integer primary key autoincrement ,photo_path text)";
        db.execSQL(photoPathTable);
        String noticeClassLayerTable = "create table if not exists "+NOTICE_CLASS_LAYER_TABLE+" (_id integer primary key autoincrement ,class_id integer ,is_select integer)";
        db.execSQL(noticeClassLayerTable);
        // There is no unique constraint on class_id and stu_id, so inserting the same pair twice
        // leaves two rows.
        String photoSendTable = "create table if not exists "+PHOTO_SEND_TABLE+" (_id integer primary key autoincrement ,class_id Integer ,stu_id Integer,is_select Integer)";
        db.execSQL(photoSendTable);
        String photoDetailTable = "create table if not exists " + PHOTO_ITEM_PRE_TABLE + " (_id integer primary key autoincrement ,class_id Integer ,stu_id Integer,is_select Integer)";
        db.execSQL(photoDetailTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Rerunning the create statements only adds tables that are missing; existing tables keep
        // their columns and rows.
        onCreate(db);
    }
}
