/*
 * Groups image paths under time keys: timeList holds the keys in order, and pathMap maps each key
 * to its paths. Nothing here keeps the two in step, so a key in the list may have no map entry.
 */
package cn.melrovel.teacherapp.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class PhotoImageBean2 implements Serializable {
    private HashMap<String,List<String>> pathMap;
    private List<String> timeList;

    public HashMap<String,List<String>> getPathMap() {
        return pathMap;
    }

    public void setPathMap(HashMap<String,List<String>> pathMap) {
        this.pathMap = pathMap;
    }

    public List<String> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<String> timeList) {
        this.timeList = timeList;
    }
}
