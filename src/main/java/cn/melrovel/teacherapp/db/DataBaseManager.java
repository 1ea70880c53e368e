/*
 * Reads and writes the selection-state tables created by DataBase, using flags of 1 and 0 in
 * is_select. Each write opens a writable database, runs in one transaction and closes the database
 * in finally; batch inserts compile one statement per call and rebind it for each row. Reads walk
 * a cursor over the rows of "select *". Single-value lookups return the is_select of the last
 * matching row, or -1 if no row matches, and the count methods tally rows whose flag equals
 * IS_SELECT. Updates only change rows that an insert call has already created.
 */
package cn.melrovel.teacherapp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import cn.melrovel.teacherapp.model.ClassBean;
import cn.melrovel.teacherapp.model.PathBean;
import cn.melrovel.teacherapp.model.PhotoSingleDetailBean;
import cn.melrovel.teacherapp.model.SelectParentBean;
import cn.melrovel.teacherapp.model.StudentListBean;

import java.util.ArrayList;
import java.util.List;

import static cn.melrovel.teacherapp.db.DataBase.NOTICE_ALL_TABLE;
import static cn.melrovel.teacherapp.db.DataBase.NOTICE_CLASS_LAYER_TABLE;
import static cn.melrovel.teacherapp.db.DataBase.PHOTO_ITEM_PRE_TABLE;
import static cn.melrovel.teacherapp.db.DataBase.PHOTO_PATH_TABLE;
import static cn.melrovel.teacherapp.db.DataBase.PHOTO_SEND_TABLE;

public class DataBaseManager {
    /**
     * Stored in is_select; the lookup methods use -1 as a third result meaning no row was found.
     */
    public static final int IS_SELECT = 1;
    public static final int IS_NO_SELECT = 0;
    /**
     * Every method gets its database from this helper, so a call after a write reopens the
     * database that the write closed.
     */
    private final DataBase dataBaseHelper;

    public DataBaseManager(Context context) {
        dataBaseHelper = new DataBase(context);
    }

    /**插入本地相片的路径*/
    public void insertLocalPhotoPaths(List<PathBean> list){
        SQLiteDatabase db = dataBaseHelper.getWritableDatabase();
        // The statement is compiled once and rebound for each path, so SQL is not rebuilt per row.
        SQLiteStatement statement = db.compileStatement("insert into " + PHOTO_PATH_TABLE + "(photo_path) values(?)");
        // Exceptions in the loop are not caught: endTransaction rolls back every row inserted so
        // far and the exception then reaches the caller.
        db.beginTransaction();
        try {
            for (PathBean pathBean:list){
                statement.bindString(1, pathBean.getPath().toString());
                statement.executeInsert();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            statement.close();
            // The statement and the database are closed on both success and failure.
            db.close();
        }
    }
    /**插入全选状态*/
    public void insertAllMembersStatus(int isSelect){
        ContentValues values = new ContentValues();
        values.put("is_select",isSelect);
        // Each call adds a new row and never replaces one, so repeated calls pile up rows;
        // queryAllMembers then reports the last one.
        SQLiteDatabase db = dataBaseHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            db.insert(NOTICE_ALL_TABLE, null, values);
            db.setTransactionSuccessful();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            db.endTransaction();
            db.close();
        }
    }
    /**修改界面全选状态*/
    public void updateAllMembers(int isSelect){
        ContentValues values = new ContentValues();
        values.put("is_select",isSelect);
        SQLiteDatabase db = dataBaseHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            // A null where clause updates every row; if insertAllMembersStatus has never run, the
            // table is empty and nothing changes.
            db.update(NOTICE_ALL_TABLE, values, null, null);
            db.setTransactionSuccessful();
        }catch (Exception e){
            e.printStackTrace();
        }finally{
            db.endTransaction();
            db.close();
        }
    }
    /**查询表中记录*/
    public int queryAllMembers(){
        SQLiteDatabase db = dataBaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from " + NOTICE_ALL_TABLE, new String[]{});
        // The loop overwrites this for each row, so the last row wins: rows holding 1 then 0
        // return 0, and an empty table returns -1.
        int isSelect = -1;
        while(cursor.moveToNext()) {
            int isSelectIndex = cursor.getColumnIndex("is_select");
            isSelect = cursor.getInt(isSelectIndex);
        }
        cursor.close();
        return isSelect;
    }
    /**查询相片的路径*/
    public List<String> queryLocalPaths(){
        SQLiteDatabase db = dataBaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from " + PHOTO_PATH_TABLE, new String[]{});
        List<String> pathBeans = new ArrayList<>();
        while(cursor.moveToNext()) {
            int photoPathIndex = cursor.getColumnIndex("photo_path");
            String photoPath = cursor.getString(photoPathIndex);
            pathBeans.add(photoPath);
        }
        cursor.close();
        return pathBeans;
    }
    /**插入班级全选状态*/
    public void insertClassLayerData(List<SelectParentBean.DatasBean> classIds, int isSelect){
        SQLiteDatabase db = dataBaseHelper.getWritableDatabase();
        // One row per class, and every class gets the same isSelect value.
        SQLiteStatement statement = db.compileStatement("insert into "+NOTICE_CLASS_LAYER_TABLE+"(class_id,is_select) values(?,?)");
        db.beginTransaction();
        try {
            for (SelectParentBean.DatasBean datasBean:classIds){
                statement.bindLong(1,datasBean.getClassId());
                statement.bindLong(2,isSelect);
                statement.executeInsert();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            statement.close();
            db.close();
        }
    }
    /**插入学生全选状态*/
    public void insertStudentLayerData(int classId,List<SelectParentBean.DatasBean.StusBean> stuIds, int isSelect){
        SQLiteDatabase db = dataBaseHelper.getWritableDatabase();
        // This overload stamps the single classId onto every student; the next overload takes each
        // class id from its bean.
        SQLiteStatement statement = db.compileStatement("insert into " + PHOTO_SEND_TABLE + "(class_id,stu_id,is_select) values(?,?,?)");
        db.beginTransaction();
        try {
            for (SelectParentBean.DatasBean.StusBean stuBean:stuIds){
                statement.bindLong(1,classId);
                statement.bindLong(2,stuBean.getStudentId());
                statement.bindLong(3,isSelect);
                statement.executeInsert();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            statement.close();
            db.close();
        }
    }
    /**
     * Same insert as above, but the class id comes from each StuListBean, so one call can fill
     * rows for several classes.
     */
    public void insertStudentLayerData(List<PhotoSingleDetailBean.StuListBean> stuListBeans, int isSelect) {
        SQLiteDatabase db = dataBaseHelper.getWritableDatabase();
        SQLiteStatement statement = db.compileStatement("insert into " + PHOTO_SEND_TABLE + "(class_id,stu_id,is_select) values(?,?,?)");
        db.beginTransaction();
        try {
            for (PhotoSingleDetailBean.StuListBean stuBean:stuListBeans){
                statement.bindLong(1,stuBean.getClassId());
                statement.bindLong(2,stuBean.getStuId());
                statement.bindLong(3,isSelect);
                statement.executeInsert();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            statement.close();
            db.close();
        }
    }
    /**查询学生全选状态*/
    public int queryStudentMembers(int classId, int stuId){
        SQLiteDatabase db = dataBaseHelper.getReadableDatabase();
        // The ids become strings for the ? placeholders; with duplicate rows for the pair, the
        // last row read decides the result.
        Cursor cursor = db.rawQuery("select * from " + PHOTO_SEND_TABLE+" where class_id=? and stu_id=?", new String[]{classId+"",stuId+""});
        int isSelect = -1;
        while(cursor.moveToNext()) {
            int isSelectIndex = cursor.getColumnIndex("is_select");
            isSelect = cursor.getInt(isSelectIndex);
        }
        cursor.close();
        return isSelect;
    }
    /**查询指定状态的学生及其班级信息*/
    public List<ClassBean> queryStudentMembers(int isSelect,List<StudentListBean.ClassListBean> classListBeans){
        List<ClassBean> list = new ArrayList<>();
        SQLiteDatabase db = dataBaseHelper.getReadableDatabase();
        // Each matching row is checked against every class and every student in classListBeans.
        // Example: a row (class 3, student 7), where class 3 lists student 7, yields one ClassBean
        // with both names. A row whose ids are not in the list yields nothing, and duplicate rows
        // yield duplicate beans.
        Cursor cursor = db.rawQuery("select * from " + PHOTO_SEND_TABLE+" where is_select=?", new String[]{isSelect+""});
        while (cursor.moveToNext()){
            int classId = cursor.getInt(cursor.getColumnIndex("class_id"));
            int stuId = cursor.getInt(cursor.getColumnIndex("stu_id"));
            for (int i = 0; i < classListBeans.size(); i++) {
                // The student list is fetched before the class id check, so it is read for
                // non-matching classes as well.
                List<StudentListBean.ClassListBean.StuListBean> stuList = classListBeans.get(i).getStuList();
                if (classId == classListBeans.get(i).getClassId()){
                    for (int j = 0; j < stuList.size(); j++) {
                        if (stuId == stuList.get(j).getStuId()){
                            ClassBean classBean = new ClassBean();
                            classBean.setClassId(classId);
                            classBean.setClassName(classListBeans.get(i).getClassName());
                            classBean.setStuId(stuId);
                            classBean.setStuName(stuList.get(j).getStuName());
                            list.add(classBean);
                        }
                    }
                }
            }
        }
        cursor.close();
        return list;
    }
    /**查询指定状态的学生姓名*/
    public ArrayList<PathBean> queryStudentMemberStatus(int isSelect, List<StudentListBean.ClassListBean> classListBeans) {
        ArrayList<PathBean> list = new ArrayList<>();
        SQLiteDatabase db = dataBaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from " + PHOTO_SEND_TABLE + " where is_select=?", new String[]{isSelect + ""});
        PathBean bean;
        while (cursor.moveToNext()){
            // Columns are read by position, matching the create order in DataBase: 0 is _id, 1 is
            // class_id, 2 is stu_id.
            int classId = cursor.getInt(1);
            int stuId = cursor.getInt(2);
            for (int i = 0; i < classListBeans.size(); i++) {
                List<StudentListBean.ClassListBean.StuListBean> stuList = classListBeans.get(i).getStuList();
                if (classId == classListBeans.get(i).getClassId()){
                    for (int j = 0; j < stuList.size(); j++) {
                        if (stuId == stuList.get(j).getStuId()){
                            bean = new PathBean();
                            // The student's name is placed in the path field of PathBean.
                            bean.setPath(classListBeans.get(i).getStuList().get(j).getStuName());
                            list.add(bean);
                        }
                    }
                }
            }
        }
        cursor.close();
        return list;
    }
    /**查询指定状态的学生id*/
    public List<Integer> queryStudentMembers(int isSelect){
        List<Integer> list = new ArrayList<>();
        SQLiteDatabase db = dataBaseHelper.getReadableDatabase();
        // Only student ids are returned, so a student stored under two classes appears twice.
        Cursor cursor = db.rawQuery("select * from " + PHOTO_SEND_TABLE+" where is_select=?", new String[]{isSelect+""});
        while (cursor.moveToNext()){
            int stuIdIndex = cursor.getColumnIndex("stu_id");
            int stuId = cursor.getInt(stuIdIndex);
            list.add(stuId);
        }
        cursor.close();
        return list;
    }
    /**查询学生被选中的数量*/
    public int queryStudentCounts(int classId){
        SQLiteDatabase db = dataBaseHelper.getReadableDatabase();
        // The flag is filtered in Java rather than in SQL. Example: rows in the class with flags
        // 1, 0, 1 return 2; a class with no rows returns 0.
        Cursor cursor = db.rawQuery("select * from " + PHOTO_SEND_TABLE+" where class_id=?", new String[]{classId+""});
        int count = 0;
        while (cursor.moveToNext()){
            int isSelectIndex = cursor.getColumnIndex("is_select");
            int isSelect = cursor.getInt(isSelectIndex);
            if( isSelect == IS_SELECT){
                count++;
            }
        }
        cursor.close();
        return count;
    }
    /**修改学生全选状态*/
    public void updateStudentLayers(int classId,int stuId,int isSelect){
        ContentValues values = new ContentValues();
        // class_id and stu_id are set to the values already in the where clause, so only is_select
        // actually changes. A pair with no row is not inserted.
        values.put("class_id",classId);
        values.put("stu_id",stuId);
        values.put("is_select",isSelect);
        SQLiteDatabase db = dataBaseHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            db.update(PHOTO_SEND_TABLE, values, "class_id=? and stu_id=?", new String[]{classId + "",stuId+""});
            db.setTransactionSuccessful();
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }
    /**查询班级状态*/
    public int queryClassLayers(int classId){
        SQLiteDatabase db = dataBaseHelper.getReadableDatabase();
        // Returns the last matching row's flag, or -1 if the class was never inserted by
        // insertClassLayerData.
        Cursor cursor = db.rawQuery("select * from " + NOTICE_CLASS_LAYER_TABLE+" where class_id=?", new String[]{classId+""});
        int isSelect = -1;
        while (cursor.moveToNext()){
            int isSelectIndex = cursor.getColumnIndex("is_select");
            isSelect = cursor.getInt(isSelectIndex);
        }
        cursor.close();
        return isSelect;
    }
    /**修改班级状态*/
    public void updateClassLayers(int classId,int isSelect){
        ContentValues values = new ContentValues();
        values.put("class_id",classId);
        values.put("is_select",isSelect);
        SQLiteDatabase db = dataBaseHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            // Updates every row with this class id, including duplicates from repeated inserts.
            db.update(NOTICE_CLASS_LAYER_TABLE, values, "class_id=?", new String[]{classId + ""});
            db.setTransactionSuccessful();
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }
    /**插入班级的学生信息*/
    public void insertStudentStatus(int classId, List<StudentListBean.ClassListBean.StuListBean> stuList, int isSelect) {
        SQLiteDatabase db = dataBaseHelper.getWritableDatabase();
        // Same insert as the first insertStudentLayerData, but for StudentListBean students.
        SQLiteStatement statement = db.compileStatement("insert into " + PHOTO_SEND_TABLE + "(class_id ,stu_id ,is_select) values(?,?,?)");
        db.beginTransaction();
        try {
            for (StudentListBean.ClassListBean.StuListBean stuBean:stuList){
                statement.bindLong(1,classId);
                statement.bindLong(2,stuBean.getStuId());
                statement.bindLong(3,isSelect);
                statement.executeInsert();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            statement.close();
            db.close();
        }
    }
    /**单个相片信息*/
    public void updateItemPreStatus(int classId,int stuId,int isSelect){
        ContentValues values = new ContentValues();
        values.put("class_id",classId);
        values.put("stu_id",stuId);
        values.put("is_select",isSelect);
        SQLiteDatabase db = dataBaseHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            // Changes only existing PHOTO_ITEM_PRE_TABLE rows for the pair; if none match, the
            // table stays as it was.
            db.update(PHOTO_ITEM_PRE_TABLE, values, "class_id=? and stu_id=?", new String[]{classId + "",stuId+""});
            db.setTransactionSuccessful();
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }
    /**单个相片信息*/
    public int queryItemPreIsselect(int classId, int stuId) {
        SQLiteDatabase db = dataBaseHelper.getReadableDatabase();
        // Returns the last matching row's flag, or -1 when the pair has no row.
        Cursor cursor = db.rawQuery("select * from " + PHOTO_ITEM_PRE_TABLE + " where class_id=? and stu_id=?", new String[]{ classId + "",stuId + ""});
        int isSelect = -1;
        while (cursor.moveToNext()){
            int isSelectIndex = cursor.getColumnIndex("is_select");
            isSelect = cursor.getInt(isSelectIndex);
        }
        cursor.close();
        return isSelect;
    }
    /**查询被选择项*/
    public int queryItemPreCounts(int classId) {
        SQLiteDatabase db = dataBaseHelper.getReadableDatabase();
        // Counts this class's rows flagged IS_SELECT; a class with no rows returns 0.
        Cursor cursor = db.rawQuery("select * from " + PHOTO_ITEM_PRE_TABLE + " where class_id=?", new String[]{classId + ""});
        int count = 0;
        while (cursor.moveToNext()){
            int isSelectIndex = cursor.getColumnIndex("is_select");
            int isSelect = cursor.getInt(isSelectIndex);
            if(isSelect == IS_SELECT){
                count++;
            }
        }
        cursor.close();
        return count;
    }
    public void deleteForm(String tableName) {
        SQLiteDatabase db = dataBaseHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            // A null where clause removes every row but keeps the table. Because of AUTOINCREMENT,
            // later rows still get _id values above the deleted ones.
            db.delete(tableName,null,null);
            db.setTransactionSuccessful();
        }catch (Exception e){
            e.printStackTrace();
        }finally{
            db.endTransaction();
            db.close();
        }
    }
}
