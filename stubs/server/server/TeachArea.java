package server;

import static server.Rows.str;
import static server.Rows.intOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

/**
 * Teaching resources of the school host: the recommended subjects, a subject, its files in two
 * levels, its questions with their answers, asking and answering, liking answers; and the files
 * themselves under /files/ (a Word file and a text made here with POI, a small PDF, a picture,
 * stand-in media bytes). (The subjects of a special are HomeArea's
 * kapagemodule/v1.0/listRecommendSubjectByPageModuleId.)
 * Tables (seed.json / seed-qateach.json): subjects (fileCount, questionCount), files (sourceId,
 * parentId 0 = top level, folder or file, fileFormat as utils.FileUtil FILE_TYPE_*, the served
 * name, a text), questions (a teaching question names its subject as sourceId), answers,
 * answerLikes, pageModules (the "recommend" one lists the recommended subjects).
 * Shapes: teach TeachSubjectListBean, TeachSubjectDetailBean, TeachFileListBean,
 * TeachQuestionListBean / TeachQuestionInfoBean, TeachAnswerListBean, TeachJudgeIsLikedBean,
 * TeachAnswerLikeBean.
 */
public final class TeachArea {
    /** File order of kafile/v1.0/list: 1 = folders first then by name, 2 = newest first, 3 = oldest first. */
    static final String FILE_SORT_TIME_DESC = "2";
    static final String FILE_SORT_TIME_ASC = "3";
    /** Question order of kaquestion/list: "" = most answered first, 1 = newest first, 2 = oldest first. */
    static final String QUESTION_SORT_TIME_DESC = "1";
    static final String QUESTION_SORT_TIME_ASC = "2";
    /** Answer order of kaquestion/detail: 3 = most liked first, 1 = newest first, 2 = oldest first. */
    static final String ANSWER_SORT_TIME_DESC = "1";
    static final String ANSWER_SORT_TIME_ASC = "2";
    /** kaquestion/saveAnswerLike with type 1 takes the like back. */
    static final String LIKE_TYPE_CANCEL = "1";
    /** What the question and answer screens let through (TeachPublishQuestionActivity, TeachWriteAnswerActivity). */
    static final int TITLE_MAX = 30;
    static final int DESCRIPTION_MAX = 200;
    static final int ANSWER_MAX = 1000;
    static final int SUGGESTIONS = 10;

    private TeachArea() {
    }

    static void register(Routes routes, Store store) {
        routes.base("katechsubject/list", TeachArea::recommended)
                .base("katechsubject/detail", TeachArea::subject)
                .base("kafile/v1.0/list", TeachArea::files)
                .base("kaquestion/list", TeachArea::questions)
                .base("kaquestion/detail", TeachArea::answers)
                .base("kaquestion/judeIsLiked", TeachArea::isLiked)
                .base("kaquestion/saveAnswerLike", TeachArea::like)
                .base("kaquestion/saveAnswer", TeachArea::answer)
                .base("kaquestion/search", TeachArea::suggestions)
                .base("kaquestion/save", TeachArea::ask);
    }

    /** params pageIndex, pageSize: the recommended subjects ("recommend" page module), else all; {datas, total}. */
    static Object recommended(Request req) {
        Store store = req.store();
        req.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : HomeArea.sorted(store.table("pageModules"))) {
            if ("recommend".equals(str(m, "kind")) && m.has("subjectIds")) {
                for (JsonElement id : m.getAsJsonArray("subjectIds")) {
                    JsonObject s = store.byId("subjects", id.getAsString());
                    if (s != null) rows.add(s);
                }
                break;
            }
        }
        if (rows.isEmpty()) rows.addAll(store.table("subjects"));
        return HomeArea.page(req, rows, HomeArea::subjectInfo);
    }

    /** params sourceId: TeachSubjectDetailBean. */
    static Object subject(Request req) {
        req.user();
        return HomeArea.subjectInfo(subjectOf(req));
    }

    /**
     * params sourceId, parentId ("" = top level, else a folder's id), sort, pageIndex, pageSize:
     * {datas: [{fileId, fileName, fileFormat, fileSize, fileUrl, createTime, containChild,
     * folderName, parentId}], total}. A folder has containChild 0 and, as parentId, the id to list
     * its files by ("" when it holds none); a file has containChild 1.
     */
    static Object files(Request req) {
        Store store = req.store();
        req.user();
        JsonObject subject = subjectOf(req);
        String parent = req.param("parentId", "0");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : store.where("files", "sourceId", str(subject, "id"))) {
            if (str(f, "parentId").equals(parent)) rows.add(f);
        }
        String sort = req.param("sort", "");
        Comparator<JsonObject> byTime = Comparator.comparing(f -> str(f, "createTime"));
        if (FILE_SORT_TIME_DESC.equals(sort)) {
            rows.sort(byTime.reversed());
        } else if (FILE_SORT_TIME_ASC.equals(sort)) {
            rows.sort(byTime);
        } else {
            rows.sort(Comparator.comparingInt((JsonObject f) -> isFolder(f) ? 0 : 1)
                    .thenComparing(f -> str(f, "name")));
        }
        String base = baseUrl(req);
        return HomeArea.page(req, rows, f -> fileInfo(store, f, base));
    }

    /** params sourceId, sort, pageIndex, pageSize: the subject's questions, {datas, total}. */
    static Object questions(Request req) {
        Store store = req.store();
        req.user();
        JsonObject subject = subjectOf(req);
        List<JsonObject> rows = new ArrayList<>(store.where("questions", "sourceId", str(subject, "id")));
        String sort = req.param("sort", "");
        if (QUESTION_SORT_TIME_DESC.equals(sort)) {
            rows.sort(QaArea.byTime().reversed());
        } else if (QUESTION_SORT_TIME_ASC.equals(sort)) {
            rows.sort(QaArea.byTime());
        } else {
            Comparator<JsonObject> byAnswers = Comparator.comparingInt(q -> HomeArea.answerCount(store, q));
            rows.sort(byAnswers.reversed().thenComparing(QaArea.byTime().reversed()));
        }
        return HomeArea.page(req, rows, q -> questionInfo(store, q));
    }

    /** params sourceId, questionId, sort, pageIndex, pageSize: the question's answers, {datas, total}. */
    static Object answers(Request req) {
        Store store = req.store();
        req.user();
        JsonObject q = QaArea.questionOf(req);
        List<JsonObject> rows = new ArrayList<>(store.where("answers", "questionId", str(q, "id")));
        rows.sort(QaArea.answerOrder(store, req.param("sort", ""), ANSWER_SORT_TIME_DESC, ANSWER_SORT_TIME_ASC));
        return HomeArea.page(req, rows, a -> QaArea.answerInfo(store, a));
    }

    /** params answerId: {isExist: 1 when the viewer likes the answer, else 0}. */
    static Object isLiked(Request req) {
        Store store = req.store();
        JsonObject user = req.user();
        JsonObject o = new JsonObject();
        o.addProperty("isExist", QaArea.likeOf(store, QaArea.answerOf(req), user) == null ? 0 : 1);
        return o;
    }

    /** params answerId, type (1 = take back): {totalLike: the answer's likes after it}. */
    static Object like(Request req) {
        Store store = req.store();
        JsonObject user = req.user();
        JsonObject a = QaArea.answerOf(req);
        if (LIKE_TYPE_CANCEL.equals(req.param("type"))) {
            QaArea.removeLike(store, a, user);
        } else {
            QaArea.addLike(store, a, user);
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalLike", String.valueOf(QaArea.likeCount(store, a)));
        return o;
    }

    /** params questionId, content: the viewer's answer (Q&A and teaching questions alike). */
    static Object answer(Request req) {
        Store store = req.store();
        JsonObject user = req.user();
        JsonObject q = QaArea.questionOf(req);
        String content = req.required("content");
        if (content.length() > ANSWER_MAX) throw ApiError.badParam("回答不能超过" + ANSWER_MAX + "字");
        JsonObject row = new JsonObject();
        row.addProperty("questionId", q.get("id").getAsInt());
        row.addProperty("userId", user.get("id").getAsInt());
        row.addProperty("content", content);
        row.addProperty("createTime", Dates.now());
        store.insert("answers", row);
        return null;
    }

    /** params sourceId, keyword: up to 10 of the subject's questions whose title holds the keyword. */
    static Object suggestions(Request req) {
        Store store = req.store();
        req.user();
        JsonObject subject = subjectOf(req);
        String keyword = req.param("keyword", "").trim();
        JsonArray out = new JsonArray();
        if (keyword.isEmpty()) return out;
        for (JsonObject q : store.where("questions", "sourceId", str(subject, "id"))) {
            if (out.size() >= SUGGESTIONS) break;
            if (HomeArea.matches(q, keyword)) out.add(questionInfo(store, q));
        }
        return out;
    }

    /** params sourceId, title, description: a new question about the subject; its question count grows. */
    static Object ask(Request req) {
        Store store = req.store();
        JsonObject user = req.user();
        JsonObject subject = subjectOf(req);
        String title = req.required("title");
        String description = req.required("description");
        if (title.length() > TITLE_MAX) throw ApiError.badParam("问题标题不能超过" + TITLE_MAX + "字");
        if (description.length() > DESCRIPTION_MAX) throw ApiError.badParam("问题描述不能超过" + DESCRIPTION_MAX + "字");
        JsonObject row = new JsonObject();
        row.addProperty("userId", user.get("id").getAsInt());
        row.addProperty("sourceId", subject.get("id").getAsInt());
        row.addProperty("title", title);
        row.addProperty("description", description);
        row.addProperty("createTime", Dates.now());
        store.insert("questions", row);
        subject.addProperty("questionCount", intOf(subject, "questionCount") + 1);
        return null;
    }

    // ---- shapes and rules ----

    static JsonObject subjectOf(Request req) {
        JsonObject s = req.store().byId("subjects", req.required("sourceId"));
        if (s == null) throw ApiError.badParam("课题不存在");
        return s;
    }

    static boolean isFolder(JsonObject f) {
        return "folder".equals(str(f, "kind"));
    }

    static JsonObject fileInfo(Store store, JsonObject f, String base) {
        JsonObject d = new JsonObject();
        d.addProperty("fileId", str(f, "id"));
        d.addProperty("createTime", str(f, "createTime"));
        if (isFolder(f)) {
            boolean hasFiles = !store.where("files", "parentId", str(f, "id")).isEmpty();
            d.addProperty("containChild", 0);
            d.addProperty("folderName", str(f, "name"));
            d.addProperty("parentId", hasFiles ? str(f, "id") : "");
        } else {
            d.addProperty("containChild", 1);
            d.addProperty("fileName", str(f, "name"));
            d.addProperty("fileFormat", intOf(f, "fileFormat"));
            byte[] bytes = content(f);
            d.addProperty("fileSize", size(bytes.length));
            d.addProperty("fileUrl", base + "files/" + str(f, "file"));
            d.addProperty("parentId", str(f, "parentId"));
        }
        return d;
    }

    static JsonObject questionInfo(Store store, JsonObject q) {
        JsonObject d = new JsonObject();
        d.addProperty("questionId", str(q, "id"));
        d.addProperty("sourceId", str(q, "sourceId"));
        d.addProperty("title", str(q, "title"));
        d.addProperty("description", str(q, "description"));
        d.addProperty("createTime", str(q, "createTime"));
        JsonObject asker = store.byId("users", str(q, "userId"));
        d.addProperty("nickName", asker == null ? "" : str(asker, "nickName"));
        d.addProperty("headPortrait", asker == null ? "" : str(asker, "headPortrait"));
        d.addProperty("answerCount", HomeArea.answerCount(store, q));
        return d;
    }

    /** The address the app reached the replacement by (its Host header), e.g. http://127.0.0.1:8080/. */
    static String baseUrl(Request req) {
        String host = req.header("host");
        return "http://" + (host == null || host.isEmpty() ? "127.0.0.1" : host) + "/";
    }

    static String size(int bytes) {
        if (bytes < 1024) return bytes + "B";
        return String.format(Locale.ROOT, "%.1fKB", bytes / 1024.0);
    }

    // ---- the files ----

    /** GET /files/<name>: the bytes of the file row with that served name, or 404. */
    static HttpHandler fileHandler(Store store) {
        return exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/files/".length());
            JsonObject row;
            synchronized (store) {
                row = store.find("files", "file", name);
            }
            byte[] bytes = row == null || isFolder(row) ? null : content(row);
            send(exchange, bytes, row == null ? "" : str(row, "file"));
        };
    }

    private static void send(HttpExchange exchange, byte[] bytes, String name) throws IOException {
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", contentType(name));
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".docx")) return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".txt")) return "text/plain; charset=utf-8";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        return "application/octet-stream";
    }

    /** A file's bytes, made from its row: its name picks the kind, its "text" the words. */
    static byte[] content(JsonObject f) {
        String name = str(f, "file").toLowerCase(Locale.ROOT);
        String text = str(f, "text");
        if (text.isEmpty()) text = str(f, "name");
        try {
            if (name.endsWith(".docx")) return docx(str(f, "name"), text);
            if (name.endsWith(".txt")) return text.getBytes(StandardCharsets.UTF_8);
            if (name.endsWith(".pdf")) return pdf(text);
            if (name.endsWith(".png")) return png();
        } catch (IOException e) {
            throw new IllegalStateException("Can't make " + name, e);
        }
        // audio and video: the player stand-in plays no bytes; these only have to be there
        return ("media:" + name).getBytes(StandardCharsets.UTF_8);
    }

    /** A Word file: the title, then one paragraph per line of the text. */
    static byte[] docx(String title, String text) throws IOException {
        XWPFDocument doc = new XWPFDocument();
        XWPFRun head = doc.createParagraph().createRun();
        head.setBold(true);
        head.setText(title);
        for (String line : text.split("\n")) {
            XWPFParagraph p = doc.createParagraph();
            p.createRun().setText(line);
        }
        // the page setup every file Word writes ends its body with (readers look for it)
        doc.getDocument().getBody().addNewSectPr();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        doc.write(out);
        return out.toByteArray();
    }

    /** A one-page PDF with the text's first line (ASCII only: the PDF viewer is a stand-in). */
    static byte[] pdf(String text) {
        String line = text.split("\n")[0].replaceAll("[^\\x20-\\x7E]", "?").replace("(", "[").replace(")", "]");
        String stream = "BT /F1 18 Tf 40 780 Td (" + line + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) sb.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        sb.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** A small picture. */
    static byte[] png() throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xFB, 0x9C, 0x84));
        g.fillRect(0, 0, 64, 48);
        g.setColor(Color.WHITE);
        g.fillOval(20, 12, 24, 24);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
