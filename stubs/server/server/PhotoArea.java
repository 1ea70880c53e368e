package server;

import static server.Rows.str;
import static server.Rows.intOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo albums (ui.photo): each child of the teacher's classes has an album (its faceId is the
 * child's id) of the photos related to it; photos related to nobody are the "unrecognised" ones.
 * Rows: "photos" (campusId, stuId, 0 = unrecognised; classId; picUrl; time in ms; msg; domain;
 * uploaderId), "photoShares" (a share to the children's parents), "teacherRecords" (photos sent to
 * parents). There is no face recognition here: an uploaded photo is unrecognised until the teacher
 * relates it to a child, and the pre-check names the child a photo is already related to.
 */
public final class PhotoArea {
    private PhotoArea() {
    }

    static void register(Routes routes, Store store) {
        routes.base("tool/getAlbumList", PhotoArea::albumList)
                .base("tool/v1.2/getUnknownPicList", PhotoArea::unknownPicList)
                .base("tool/getAlbumInfo", PhotoArea::albumInfo)
                .base("tool/unbindingUserAlbum", PhotoArea::unbindAlbum)
                .base("tool/getPicInfo", PhotoArea::picInfo)
                .base("tool/v1.2/deletePicList", PhotoArea::deletePicList)
                .base("tool/v1.2/pretreatment", PhotoArea::pretreatment)
                .base("tool/v1.2/uploadPicList", PhotoArea::uploadPicList)
                .base("tool/v1.2/share2User", PhotoArea::share2User)
                .base("tool/v1.2/bindingPicList2User", PhotoArea::bindPicList)
                .base("campusStudent/getStuListByTeacherId", PhotoArea::studentList)
                .base("campusStudent/savaTeacherRecord", PhotoArea::teacherRecord);
    }

    private static long time(JsonObject photo) {
        JsonElement t = photo.get("time");
        return t == null || t.isJsonNull() ? 0 : t.getAsLong();
    }

    /** The photos of the teacher's campus, newest first. */
    private static List<JsonObject> campusPhotos(Request req) {
        String campusId = str(req.user(), "campusId");
        List<JsonObject> out = new ArrayList<>(req.store().where("photos", "campusId", campusId));
        out.sort((a, b) -> Long.compare(time(b), time(a)));
        return out;
    }

    /** The child of one of the teacher's classes, or a bad-param error. */

    /** The picIds of a "picList" parameter: a JSON string [{"picId":7}, ...]. */
    private static List<String> picIds(Request req) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(req.required("picList")).getAsJsonArray()) {
            ids.add(e.getAsJsonObject().get("picId").getAsString());
        }
        return ids;
    }

    /** The teacher's photo, or a bad-param error. */
    private static JsonObject myPhoto(Request req, String picId) {
        JsonObject p = req.store().byId("photos", picId);
        if (p == null || !str(p, "campusId").equals(str(req.user(), "campusId"))) {
            throw ApiError.badParam("没有这张照片: " + picId);
        }
        return p;
    }

    private static JsonObject picItem(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("picId", p.get("id").getAsInt());
        o.addProperty("picUrl", str(p, "picUrl"));
        o.addProperty("time", time(p));
        o.addProperty("domain", intOf(p, "domain"));
        return o;
    }

    /** param pageSize: per class of the teacher, the children with photos (count and newest photo). */
    static Object albumList(Request req) {
        Store store = req.store();
        List<JsonObject> photos = campusPhotos(req);
        JsonArray list = new JsonArray();
        for (JsonObject c : StudentArea.myClasses(req)) {
            JsonArray stuList = new JsonArray();
            for (JsonObject s : StudentArea.studentsIn(store, c)) {
                int count = 0;
                String cover = "";
                for (JsonObject p : photos) {
                    if (!str(p, "stuId").equals(str(s, "id"))) continue;
                    if (count == 0) cover = str(p, "picUrl");
                    count++;
                }
                if (count == 0) continue;
                JsonObject o = new JsonObject();
                o.addProperty("faceId", s.get("id").getAsInt());
                o.addProperty("stuName", str(s, "name"));
                o.addProperty("count", count);
                o.addProperty("picUrl", cover);
                stuList.add(o);
            }
            if (stuList.size() == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("classId", c.get("id").getAsInt());
            o.addProperty("className", str(c, "name"));
            o.add("stuList", stuList);
            list.add(o);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    /**
     * params pageSize, pageIndex (from 1), timeStamp (empty on a first page: the answer names the
     * time it was made, and later pages leave out photos uploaded after it).
     */
    static Object unknownPicList(Request req) {
        int pageSize = Math.max(1, req.intParam("pageSize", 20));
        int pageIndex = Math.max(1, req.intParam("pageIndex", 1));
        String stamp = req.param("timeStamp", "");
        long until = stamp.isEmpty() ? System.currentTimeMillis() : Long.parseLong(stamp);
        List<JsonObject> unknown = new ArrayList<>();
        for (JsonObject p : campusPhotos(req)) {
            if (intOf(p, "stuId") == 0 && time(p) <= until) unknown.add(p);
        }
        JsonArray list = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(unknown.size(), pageIndex * pageSize); i++) {
            JsonObject p = unknown.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("picId", p.get("id").getAsInt());
            o.addProperty("picUrl", str(p, "picUrl"));
            o.addProperty("time", time(p));
            o.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(time(p))));
            list.add(o);
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", unknown.size());
        result.addProperty("pageIndex", pageIndex);
        result.addProperty("pageSize", pageSize);
        result.addProperty("timeStamp", String.valueOf(until));
        result.add("list", list);
        return result;
    }

    /** params faceId (the child), pageSize, pageIndex: the child's photos, newest first. */
    static Object albumInfo(Request req) {
        JsonObject s = StudentArea.myStudent(req, req.required("faceId"));
        int pageSize = Math.max(1, req.intParam("pageSize", 900));
        int pageIndex = Math.max(1, req.intParam("pageIndex", 1));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject p : campusPhotos(req)) {
            if (str(p, "stuId").equals(str(s, "id"))) mine.add(p);
        }
        JsonArray list = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(mine.size(), pageIndex * pageSize); i++) {
            list.add(picItem(mine.get(i)));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    /** param faceId: the child's photos become unrecognised again. */
    static Object unbindAlbum(Request req) {
        JsonObject s = StudentArea.myStudent(req, req.required("faceId"));
        for (JsonObject p : campusPhotos(req)) {
            if (str(p, "stuId").equals(str(s, "id"))) {
                p.addProperty("stuId", 0);
                p.addProperty("classId", 0);
            }
        }
        return null;
    }

    /** param picId: the photo's message (the child it is related to, and the teacher's words) and domain. */
    static Object picInfo(Request req) {
        JsonObject p = myPhoto(req, req.required("picId"));
        JsonObject s = intOf(p, "stuId") == 0 ? null : req.store().byId("students", str(p, "stuId"));
        String msg = str(p, "msg");
        if (s != null) msg = msg.isEmpty() ? str(s, "name") : str(s, "name") + "：" + msg;
        JsonObject o = new JsonObject();
        o.addProperty("domain", intOf(p, "domain"));
        o.addProperty("msg", msg);
        return o;
    }

    /** param picList [{"picId":..}]: deletes the photos. */
    static Object deletePicList(Request req) {
        List<JsonObject> photos = new ArrayList<>();
        for (String id : picIds(req)) photos.add(myPhoto(req, id));
        for (JsonObject p : photos) req.store().table("photos").remove(p);
        return null;
    }

    /** param picUrl: the child the uploaded photo is related to (no result when nobody). */
    static Object pretreatment(Request req) {
        String url = req.required("picUrl");
        JsonObject p = null;
        for (JsonObject q : campusPhotos(req)) {
            if (str(q, "picUrl").equals(url)) {
                p = q;
                break;
            }
        }
        if (p == null || intOf(p, "stuId") == 0) return null;
        JsonObject s = req.store().byId("students", str(p, "stuId"));
        JsonObject c = req.store().byId("classes", str(s, "classId"));
        JsonObject o = new JsonObject();
        o.addProperty("stuId", s.get("id").getAsInt());
        o.addProperty("faceId", s.get("id").getAsInt());
        o.addProperty("stuName", str(s, "name"));
        o.addProperty("classId", c.get("id").getAsInt());
        o.addProperty("className", str(c, "name"));
        return o;
    }

    /** params list [{"url":..}] (the uploaded objects), msg: registers them as new, unrecognised photos. */
    static Object uploadPicList(Request req) {
        JsonObject user = req.user();
        String msg = req.param("msg", "");
        JsonArray urls = JsonParser.parseString(req.required("list")).getAsJsonArray();
        if (urls.size() == 0) throw ApiError.badParam("没有照片");
        long now = System.currentTimeMillis();
        for (JsonElement e : urls) {
            JsonElement url = e.getAsJsonObject().get("url");
            if (url == null || url.getAsString().isEmpty()) throw ApiError.badParam("照片地址为空");
        }
        for (JsonElement e : urls) {
            JsonElement url = e.getAsJsonObject().get("url");
            JsonObject p = new JsonObject();
            p.addProperty("campusId", intOf(user, "campusId"));
            p.addProperty("stuId", 0);
            p.addProperty("classId", 0);
            p.addProperty("picUrl", url.getAsString());
            p.addProperty("time", now);
            p.addProperty("msg", msg);
            p.addProperty("domain", 0);
            p.addProperty("uploaderId", user.get("id").getAsInt());
            req.store().insert("photos", p);
        }
        return null;
    }

    /** params classId, className, stuId, stuName, picList [{"picId":..}]: relates the photos to the child. */
    static Object bindPicList(Request req) {
        JsonObject s = StudentArea.myStudent(req, req.required("stuId"));
        List<JsonObject> photos = new ArrayList<>();
        for (String id : picIds(req)) photos.add(myPhoto(req, id));
        for (JsonObject p : photos) {
            p.addProperty("stuId", s.get("id").getAsInt());
            p.addProperty("classId", intOf(s, "classId"));
        }
        return null;
    }

    /** params picList [{"url":..}], stuList [{"classId","className","stuId","stuName"}]: shares photos with the children's parents. */
    static Object share2User(Request req) {
        JsonObject user = req.user();
        JsonArray pics = JsonParser.parseString(req.required("picList")).getAsJsonArray();
        JsonArray stus = JsonParser.parseString(req.required("stuList")).getAsJsonArray();
        for (JsonElement e : stus) {
            JsonObject s = StudentArea.myStudent(req, e.getAsJsonObject().get("stuId").getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("userId", user.get("id").getAsInt());
            row.addProperty("stuId", s.get("id").getAsInt());
            row.add("picList", pics);
            row.addProperty("time", System.currentTimeMillis());
            req.store().insert("photoShares", row);
        }
        return null;
    }

    /** The teacher's classes with their children in the garden. */
    static Object studentList(Request req) {
        Store store = req.store();
        JsonArray classList = new JsonArray();
        for (JsonObject c : StudentArea.myClasses(req)) {
            JsonArray stuList = new JsonArray();
            for (JsonObject s : StudentArea.studentsIn(store, c)) {
                JsonObject o = new JsonObject();
                o.addProperty("stuId", s.get("id").getAsInt());
                o.addProperty("stuName", str(s, "name"));
                stuList.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("classId", c.get("id").getAsInt());
            o.addProperty("className", str(c, "name"));
            o.add("stuList", stuList);
            classList.add(o);
        }
        JsonObject result = new JsonObject();
        result.add("classList", classList);
        return result;
    }

    /** params picInfoArray [{"picurl","fromBiz","msg"}], studentIds (comma-separated), teacherId: sends photos to parents. */
    static Object teacherRecord(Request req) {
        JsonObject user = req.user();
        JsonArray pics = JsonParser.parseString(req.required("picInfoArray")).getAsJsonArray();
        String ids = req.required("studentIds");
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) continue;
            JsonObject s = StudentArea.myStudent(req, id.trim());
            JsonObject row = new JsonObject();
            row.addProperty("teacherUserId", user.get("id").getAsInt());
            row.addProperty("stuId", s.get("id").getAsInt());
            row.add("picInfoArray", pics);
            row.addProperty("time", System.currentTimeMillis());
            req.store().insert("teacherRecords", row);
        }
        return null;
    }
}
