/*
 * Stand-in for the app's backend, which cannot be had here: a small HTTP server on 127.0.0.1 that
 * answers the endpoints the app calls, in the envelope {"code":200,"msg":..,"data":..}, from its
 * data in stubs/server/data and the state it keeps per user (token).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {

    /** A failed request: its code and message go back in the envelope. */
    static class Failure extends RuntimeException {
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** What the server keeps of one user. */
    static class User {
        final String mobile;
        JsonObject exam;
        JsonArray subjects = new JsonArray();
        /** 0: not a member; 1 and 2: the VIP levels. */
        int level;
        String vipEnd = "";
        /** Every question answered in a scored submission, oldest first. */
        final List<Answer> answers = new ArrayList<>();
        final Set<Integer> purchased = new HashSet<>();
        /** Messages read, as "push:ID" or "article:ID". */
        final Set<String> viewed = new HashSet<>();

        User(String mobile) {
            this.mobile = mobile;
        }
    }

    /** One answered question: where it was answered, and whether it was right. */
    static class Answer {
        final int subjectId;
        final int questionId;
        final int source;
        final boolean right;
        final LocalDate day = LocalDate.now();

        Answer(int subjectId, int questionId, int source, boolean right) {
            this.subjectId = subjectId;
            this.questionId = questionId;
            this.source = source;
            this.right = right;
        }
    }

    /** Sources of questions, as exam_type numbers them. */
    static final int ACTUAL = 1, DAILY = 2, MOCK = 3, CHAPTER = 4;

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonArray exams;
    private final JsonObject bank;
    private final JsonObject messages;
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, User> usersByMobile = new ConcurrentHashMap<>();
    private final Map<String, User> usersByToken = new ConcurrentHashMap<>();
    private final Map<String, User> usersByOpenid = new ConcurrentHashMap<>();
    private final Map<String, String> openidsByThirdId = new ConcurrentHashMap<>();

    public StubServer(File dataDir) throws IOException {
        exams = JsonParser.parseString(read(new File(dataDir, "exams.json"))).getAsJsonArray();
        bank = JsonParser.parseString(read(new File(dataDir, "bank.json"))).getAsJsonObject();
        messages = JsonParser.parseString(read(new File(dataDir, "messages.json"))).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server on a free port of this machine, with the data beside its sources. */
    public static StubServer start() throws IOException {
        StubServer server = new StubServer(new File(System.getProperty("stub.data", "stubs/server/data")));
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code sent to this phone, as its owner would read it from the text message. */
    public String codeFor(String mobile) {
        return codes.get(mobile);
    }

    /** Makes the user of this phone a member of the level until the date; for tests alone. */
    public void setVip(String mobile, int level, String end) {
        User user = usersByMobile.get(mobile);
        user.level = level;
        user.vipEnd = end;
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject envelope = new JsonObject();
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject req = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            JsonElement data = answer(exchange.getRequestURI().getPath().replaceFirst("^/", ""), req);
            envelope.addProperty("code", 200);
            envelope.addProperty("msg", "success");
            envelope.add("data", data == null ? JsonNull.INSTANCE : data);
        } catch (Failure f) {
            envelope.addProperty("code", f.code);
            envelope.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            envelope.addProperty("code", 400);
            envelope.addProperty("msg", "请求有误：" + e.getMessage());
        }
        byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    JsonElement answer(String path, JsonObject req) {
        switch (path) {
            case "user/sendCode":
                return sendCode(str(req, "mobile"));
            case "user/login":
                return login(req);
            case "user/loginByWechat":
                return loginByWechat(str(req, "code"));
            case "exam/getExamSubjectList":
                return exams.deepCopy();
            case "user/setExamAndSubject":
                return setExamAndSubject(user(req), req);
            case "user/getUserInfo":
                return userInfo(user(req));
            case "main/index":
                return index(user(req), req.get("subject_id").getAsInt());
            case "exam/getChapterList":
                return chapterList(user(req), req.get("subject_id").getAsInt());
            case "product/getMaterialList":
                return materials(user(req), req.get("subject_id").getAsInt(), false);
            case "product/getMaterialListPurchased":
                return materials(user(req), req.get("subject_id").getAsInt(), true);
            case "misc/getUnreadStatus":
                return unreadStatus(user(req));
            default:
                throw new Failure(404, "接口不存在：" + path);
        }
    }

    private static String str(JsonObject req, String key) {
        JsonElement e = req.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private User user(JsonObject req) {
        String token = str(req, "token");
        User user = token == null ? null : usersByToken.get(token);
        if (user == null) {
            throw new Failure(401, "请先登录");
        }
        return user;
    }

    private JsonElement sendCode(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new Failure(400, "手机号格式不正确");
        }
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(mobile, code);
        System.out.println("[stub server] text message to " + mobile + ": 验证码 " + code);
        return null;
    }

    private JsonElement login(JsonObject req) {
        String mobile = str(req, "mobile");
        String code = str(req, "code");
        if (mobile == null || code == null || !code.equals(codes.get(mobile))) {
            throw new Failure(400, "验证码错误");
        }
        codes.remove(mobile);
        User user = usersByMobile.computeIfAbsent(mobile, User::new);
        String thirdId = str(req, "third_id");
        String openid = thirdId == null ? null : openidsByThirdId.remove(thirdId);
        if (openid != null) {
            usersByOpenid.put(openid, user);
        }
        return session(user);
    }

    /** WeChat's auth code names the WeChat user; an unknown one must bind a phone first. */
    private JsonElement loginByWechat(String code) {
        if (code == null || code.isEmpty()) {
            throw new Failure(400, "微信授权失败");
        }
        String openid = "wx-" + code;
        JsonObject data = new JsonObject();
        User user = usersByOpenid.get(openid);
        if (user == null) {
            String thirdId = UUID.randomUUID().toString();
            openidsByThirdId.put(thirdId, openid);
            data.addProperty("type", "register");
            data.addProperty("token", thirdId);
        } else {
            data.addProperty("type", "login");
            data.add("token", session(user));
        }
        return data;
    }

    /** A new token for the user, with what the app stores of them. */
    private JsonObject session(User user) {
        String token = UUID.randomUUID().toString();
        usersByToken.put(token, user);
        JsonObject info = new JsonObject();
        info.addProperty("mobile", user.mobile);
        info.add("exam_info", user.exam == null ? JsonNull.INSTANCE : user.exam);
        info.add("subject_list", user.subjects);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.add("user_info", info);
        return data;
    }

    private JsonElement setExamAndSubject(User user, JsonObject req) {
        JsonObject exam = exam(req.get("exam_id").getAsLong());
        List<Long> chosen = new ArrayList<>();
        for (JsonElement id : req.getAsJsonArray("subject_id_list")) {
            chosen.add(id.getAsLong());
        }
        JsonArray subjects = new JsonArray();
        for (JsonElement s : exam.getAsJsonArray("subject_list")) {
            if (chosen.contains(s.getAsJsonObject().get("id").getAsLong())) {
                subjects.add(s.deepCopy());
            }
        }
        if (subjects.size() == 0 || subjects.size() != chosen.size()) {
            throw new Failure(400, "科目不属于该考试");
        }
        JsonObject info = new JsonObject();
        info.add("id", exam.get("id"));
        info.add("name", exam.get("name"));
        user.exam = info;
        user.subjects = subjects;
        return null;
    }

    private JsonObject userInfo(User user) {
        JsonObject info = new JsonObject();
        info.addProperty("mobile", user.mobile);
        JsonObject vip = new JsonObject();
        vip.addProperty("level", user.level);
        vip.addProperty("end_time", user.vipEnd);
        JsonObject data = new JsonObject();
        data.add("user_info", info);
        data.add("vip_info", vip);
        return data;
    }

    /** The subject's part of the bank: chapters, questions and materials. */
    private JsonObject subject(int subjectId) {
        JsonObject subject = bank.getAsJsonObject("subjects").getAsJsonObject(String.valueOf(subjectId));
        if (subject == null) {
            subject = new JsonObject();
            subject.add("chapters", new JsonArray());
            subject.add("questions", new JsonArray());
            subject.add("materials", new JsonArray());
        }
        return subject;
    }

    /** Today's answers, all answers and the share of right ones, in this subject. */
    private JsonElement index(User user, int subjectId) {
        int today = 0, done = 0, right = 0;
        for (Answer a : user.answers) {
            if (a.subjectId == subjectId) {
                done++;
                right += a.right ? 1 : 0;
                today += a.day.equals(LocalDate.now()) ? 1 : 0;
            }
        }
        JsonObject paper = new JsonObject();
        paper.addProperty("day_total", String.valueOf(today));
        paper.addProperty("do_total", String.valueOf(done));
        paper.addProperty("true_rate", String.valueOf(done == 0 ? 0 : Math.round(right * 100f / done)));
        JsonObject data = new JsonObject();
        data.add("paper", paper);
        return data;
    }

    /** Questions of the chapter and all the chapters under it. */
    private List<JsonObject> questionsUnder(int subjectId, JsonObject chapter) {
        Set<Integer> ids = new HashSet<>();
        collectIds(chapter, ids);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement q : subject(subjectId).getAsJsonArray("questions")) {
            if (ids.contains(q.getAsJsonObject().get("chapter").getAsInt())) {
                list.add(q.getAsJsonObject());
            }
        }
        return list;
    }

    private static void collectIds(JsonObject chapter, Set<Integer> ids) {
        ids.add(chapter.get("id").getAsInt());
        if (chapter.has("_child")) {
            for (JsonElement c : chapter.getAsJsonArray("_child")) {
                collectIds(c.getAsJsonObject(), ids);
            }
        }
    }

    /** Distinct questions of the subject the user answered, from one source or (0) any. */
    private Set<Integer> answered(User user, int subjectId, int source) {
        Set<Integer> ids = new HashSet<>();
        for (Answer a : user.answers) {
            if (a.subjectId == subjectId && (source == 0 || a.source == source)) {
                ids.add(a.questionId);
            }
        }
        return ids;
    }

    private JsonElement chapterList(User user, int subjectId) {
        JsonObject subject = subject(subjectId);
        JsonObject check = new JsonObject();
        check.addProperty("all_question_count", subject.getAsJsonArray("questions").size());
        check.addProperty("do_question_count", answered(user, subjectId, CHAPTER).size());
        check.addProperty("free_question_count", bank.get("free_question_count").getAsInt());
        JsonObject data = new JsonObject();
        data.add("check", check);
        data.add("list", chapterNodes(user, subjectId, subject.getAsJsonArray("chapters"), 1));
        return data;
    }

    private JsonArray chapterNodes(User user, int subjectId, JsonArray chapters, int level) {
        Set<Integer> done = answered(user, subjectId, 0);
        JsonArray list = new JsonArray();
        for (JsonElement e : chapters) {
            JsonObject chapter = e.getAsJsonObject();
            JsonObject node = new JsonObject();
            node.add("id", chapter.get("id"));
            node.addProperty("subject_id", subjectId);
            node.addProperty("level", level);
            node.add("name", chapter.get("name"));
            List<JsonObject> questions = questionsUnder(subjectId, chapter);
            int mine = 0;
            for (JsonObject q : questions) {
                mine += done.contains(q.get("id").getAsInt()) ? 1 : 0;
            }
            node.addProperty("all_question_count", questions.size());
            node.addProperty("user_question_count", mine);
            node.addProperty("user_do_status", mine == 0 ? 0 : mine < questions.size() ? 1 : 2);
            if (chapter.has("_child")) {
                node.add("_child", chapterNodes(user, subjectId, chapter.getAsJsonArray("_child"), level + 1));
            }
            list.add(node);
        }
        return list;
    }

    private JsonElement materials(User user, int subjectId, boolean purchased) {
        JsonArray list = new JsonArray();
        for (JsonElement e : subject(subjectId).getAsJsonArray("materials")) {
            JsonObject m = e.getAsJsonObject();
            if (!purchased || user.purchased.contains(m.get("id").getAsInt())) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "name", "view_times", "description", "image"}) {
                    row.add(key, m.get(key));
                }
                list.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** Whether any notice ("push") or article of the messages is still unread by the user. */
    private boolean unread(User user, String kind) {
        for (JsonElement m : messages.getAsJsonArray(kind.equals("push") ? "push" : "articles")) {
            if (!user.viewed.contains(kind + ":" + m.getAsJsonObject().get("id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private JsonElement unreadStatus(User user) {
        JsonObject data = new JsonObject();
        data.addProperty("push_unread_status", unread(user, "push"));
        data.addProperty("article_unread_status", unread(user, "article"));
        data.addProperty("unread_status", unread(user, "push") || unread(user, "article"));
        return data;
    }

    private JsonObject exam(long id) {
        for (JsonElement e : exams) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Failure(404, "考试不存在");
    }
}
