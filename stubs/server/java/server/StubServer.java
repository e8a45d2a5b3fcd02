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
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URI;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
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
        /** Collected question ids, the newest last, with when they were collected. */
        final Set<Integer> collected = new LinkedHashSet<>();
        final Map<Integer, String> collectedAt = new HashMap<>();
        /** The last answer given to each question ("id" or "id:subId"). */
        final Map<String, String> lastGiven = new HashMap<>();
        /** The wrong-question set handed out and not yet submitted, per "subject:exam_type". */
        final Map<String, String> wrongSets = new HashMap<>();
        /** Questions answered wrong, with the source they were answered in. */
        final Map<Integer, Integer> wrong = new LinkedHashMap<>();
        final Set<Integer> solved = new LinkedHashSet<>();
        final List<JsonObject> reports = new ArrayList<>();
        /** The discount each material's share earned, until it is used by a payment. */
        final Map<Integer, String> discounts = new HashMap<>();
        final List<JsonObject> orders = new ArrayList<>();
        /** Today's daily practice sign per subject, kept until it is submitted. */
        final Map<Integer, String> daily = new HashMap<>();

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

    /** One handing out of questions, named by its sign; a submission scores against it. */
    static class Attempt {
        final User user;
        final int subjectId;
        final int source;
        final int objectId;
        /** 2 for wrong-question practice, else 1. */
        final int type;
        final List<JsonObject> questions;
        final long started = System.currentTimeMillis();
        final LocalDate day = LocalDate.now();
        /** What was answered: "questionId" or "questionId:subId" to the answer given. */
        final Map<String, String> given = new HashMap<>();

        Attempt(User user, int subjectId, int source, int objectId, int type, List<JsonObject> questions) {
            this.user = user;
            this.subjectId = subjectId;
            this.source = source;
            this.objectId = objectId;
            this.type = type;
            this.questions = questions;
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
    private final Map<String, Attempt> attempts = new ConcurrentHashMap<>();
    /** Scored submissions per past paper ("papers:ID") or mock exam ("mocks:ID"). */
    private final Map<String, Integer> joins = new ConcurrentHashMap<>();
    /** Orders created by pay/buyMaterial and not yet paid, by prepay id. */
    private final Map<String, JsonObject> unpaid = new ConcurrentHashMap<>();
    /** Uploaded files by their path on this server. */
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** Error reports sent from the correction screen. */
    private final List<JsonObject> feedback = new ArrayList<>();
    private int reportIds;
    private int orderIds = 1000;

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
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        if (path.matches("notice/\\d+\\.html")) {
            noticePage(exchange, path.replaceAll("\\D", ""));
            return;
        }
        JsonObject envelope = new JsonObject();
        try {
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            JsonElement data;
            if (type.startsWith("multipart/form-data")) {
                data = upload(usersByToken.get(String.valueOf(exchange.getRequestHeaders().getFirst("token"))), raw,
                        type.substring(type.indexOf("boundary=") + 9));
            } else {
                String body = new String(raw, StandardCharsets.UTF_8);
                JsonObject req = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                data = answer(path, req);
            }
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
        send(exchange, 200, "application/json", gson.toJson(envelope));
    }

    /** The page a notice links to: plain HTML with its title and description. */
    private void noticePage(HttpExchange exchange, String id) throws IOException {
        try {
            JsonObject notice = message("push", id).getAsJsonObject();
            String title = str(notice, "title");
            send(exchange, 200, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1><p>" + str(notice, "description") + "</p></body></html>");
        } catch (Failure f) {
            send(exchange, 404, "text/html", "<!DOCTYPE html><html><body><p>" + f.getMessage() + "</p></body></html>");
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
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
            case "exam/daily":
                return daily(user(req), req.get("subject_id").getAsInt());
            case "exam/chapter":
                return chapter(user(req), req.get("subject_id").getAsInt(), req.get("chapter_id").getAsInt());
            case "exam/getActualList":
                return paperList(req.get("subject_id").getAsInt(), "papers");
            case "exam/getMockList":
                return paperList(req.get("subject_id").getAsInt(), "mocks");
            case "exam/getActualInfo":
                return paperInfo(paper("papers", req.get("actual_id").getAsInt()));
            case "exam/getMockInfo":
                return paperInfo(paper("mocks", req.get("mock_id").getAsInt()));
            case "exam/actual":
                return handOut(paperAttempt(user(req), "papers", req.get("actual_id").getAsInt(), ACTUAL));
            case "exam/mock":
                return handOut(paperAttempt(user(req), "mocks", req.get("mock_id").getAsInt(), MOCK));
            case "product/getMaterialInfo":
                return materialInfo(user(req), req.get("material_id").getAsInt());
            case "misc/shareSuccessMaterial":
                return shared(user(req), req.get("material_id").getAsInt());
            case "pay/buyMaterial":
                return buy(user(req), req.get("material_id").getAsInt());
            case "product/getVipList":
                user(req);
                return vipPlans();
            case "product/getOrderList":
                return orderList(user(req));
            case "product/applyRefund":
                return applyRefund(user(req), req);
            case "misc/getPushList":
                user(req);
                return messageList("push", "id", "title", "description", "last_push_time", "content");
            case "misc/getArticleList":
                user(req);
                return messageList("articles", "id", "title", "create_time", "image");
            case "misc/getArticleInfo":
                user(req);
                return message("articles", str(req, "article_id"));
            case "misc/objectView":
                return viewed(user(req), req);
            case "misc/getHelpList":
                return messages.get("help").deepCopy();
            case "exam/studyReportList":
                return reportList(user(req), req.get("subject_id").getAsInt(), req.get("page").getAsInt());
            case "exam/wrongStatistics":
                return wrongStatistics(user(req), req.get("subject_id").getAsInt());
            case "exam/wrongCheck":
                return wrongCheck(user(req), req.get("subject_id").getAsInt(), req.get("exam_type").getAsInt());
            case "exam/wrong":
                return wrongSet(user(req), req.get("subject_id").getAsInt(), req.get("exam_type").getAsInt(), req.get("fresh").getAsInt());
            case "exam/wrongView":
                return review(user(req), wrongOf(user(req), req.get("subject_id").getAsInt(), req.get("exam_type").getAsInt()));
            case "exam/wrongDestroyed":
                return review(user(req), inSubject(user(req).solved, req.get("subject_id").getAsInt()));
            case "exam/collectList":
                return collectList(user(req), req.get("subject_id").getAsInt());
            case "misc/feedbackSubmit":
                user(req);
                synchronized (feedback) {
                    feedback.add(req);
                }
                return null;
            case "exam/dailyRemake":
            case "exam/chapterRemake":
            case "exam/actualRemake":
            case "exam/mockRemake":
            case "exam/wrongRemake":
                return remake(attempt(user(req), req));
            case "exam/dailySubmit":
            case "exam/chapterSubmit":
            case "exam/actualSubmit":
            case "exam/mockSubmit":
            case "exam/wrongSubmit":
                return submit(attempt(user(req), req), req);
            case "exam/studyReportInfo":
                return reportInfo(user(req), req.get("report_id").getAsInt());
            case "exam/allAnalysis":
                return analysis(attempt(user(req), req), false, 0);
            case "exam/wrongAnalysis":
                return analysis(attempt(user(req), req), true, 0);
            case "exam/singleAnalysis":
                return analysis(attempt(user(req), req), false, req.get("question_id").getAsInt());
            case "misc/collectSubmit":
                return collect(user(req), req.get("question_id").getAsInt());
            default:
                throw new Failure(404, "接口不存在：" + path);
        }
    }

    /** An object of the given fields of FROM. */
    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject row = new JsonObject();
        for (String key : keys) {
            row.add(key, from.get(key));
        }
        return row;
    }

    /** An object holding one value, as the app reads "list", "info" or "paper". */
    private static JsonObject with(String key, JsonElement value) {
        JsonObject data = new JsonObject();
        data.add(key, value);
        return data;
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
        // The openid is built from the auth code itself, so repeating a code always reaches the
        // same user. With WeChat's own login, an auth code can be used only once and soon expires,
        // and a server learns the openid only by exchanging the code through WeChat's API.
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
        return with("paper", paper);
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
                list.add(pick(m, "id", "name", "view_times", "description", "image"));
            }
        }
        return with("list", list);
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

    /** The entry with this id among every subject's KIND ("questions", "materials", ...), with its subject_id. */
    private JsonObject find(String kind, int id, String missing) {
        for (Map.Entry<String, JsonElement> subject : bank.getAsJsonObject("subjects").entrySet()) {
            JsonArray entries = subject.getValue().getAsJsonObject().getAsJsonArray(kind);
            for (JsonElement e : entries == null ? new JsonArray() : entries) {
                if (e.getAsJsonObject().get("id").getAsInt() == id) {
                    JsonObject found = e.getAsJsonObject().deepCopy();
                    found.addProperty("subject_id", Integer.parseInt(subject.getKey()));
                    return found;
                }
            }
        }
        throw new Failure(404, missing);
    }

    private JsonObject question(int id) {
        return find("questions", id, "题目不存在");
    }

    private Attempt attempt(User user, JsonObject req) {
        Attempt attempt = attempts.get(String.valueOf(str(req, "sign")));
        if (attempt == null || attempt.user != user) {
            throw new Failure(404, "练习不存在");
        }
        return attempt;
    }

    /** Hands the questions out under a new sign, as the exam screen reads them. */
    private JsonObject handOut(Attempt attempt) {
        String sign = UUID.randomUUID().toString();
        attempts.put(sign, attempt);
        return paper(sign, attempt);
    }

    private JsonObject paper(String sign, Attempt attempt) {
        JsonArray list = new JsonArray();
        for (JsonObject q : attempt.questions) {
            JsonObject item = new JsonObject();
            item.add("id", q.get("id"));
            item.addProperty("collect_status", attempt.user.collected.contains(q.get("id").getAsInt()) ? 1 : 0);
            item.add("source_data", shown(q, null, null));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("sign", sign);
        data.add("list", list);
        return data;
    }

    /**
     * A question as the screens draw it. Without an attempt it keeps its answer back; with one it
     * carries the answer, the analysis and what the user gave (key: "id" or "id:subId").
     */
    private JsonObject shown(JsonObject q, Attempt attempt, String key) {
        JsonObject sd = new JsonObject();
        for (String field : new String[]{"examType", "examTypeName", "content", "optionList"}) {
            sd.add(field, q.get(field));
        }
        boolean material = q.has("subQuestion");
        JsonObject arr = new JsonObject();
        arr.addProperty("returnMaterial", material ? q.get("content").getAsString() : "");
        arr.add("returnQuestion", q.get("content"));
        sd.add("questionArr", arr);
        JsonArray subs = new JsonArray();
        if (material) {
            for (JsonElement sub : q.getAsJsonArray("subQuestion")) {
                subs.add(shown(sub.getAsJsonObject(), attempt, key + ":" + sub.getAsJsonObject().get("id").getAsInt()));
            }
        }
        sd.add("subQuestion", subs);
        if (attempt != null) {
            String given = attempt.given.getOrDefault(key, "");
            sd.add("answer", q.get("answer"));
            sd.addProperty("user_answer", given);
            sd.add("analysis", q.get("analysis"));
            JsonObject knowledge = new JsonObject();
            knowledge.addProperty("chapterName", "");
            knowledge.add("knowLedgeName", q.get("knowledge"));
            JsonArray knowledges = new JsonArray();
            knowledges.add(knowledge);
            sd.add("knowledge", knowledges);
            JsonArray select = new JsonArray();
            if (score(q, given) == 2) {
                for (String letter : given.split(",")) {
                    select.add(letter);
                }
            }
            sd.add("isSelect", select);
        }
        return sd;
    }

    /** Today's practice of the subject: its questions, under the same sign until submitted. */
    private JsonElement daily(User user, int subjectId) {
        String sign = user.daily.get(subjectId);
        if (sign != null && attempts.containsKey(sign)
                && LocalDate.now().equals(attempts.get(sign).day)) {
            return paper(sign, attempts.get(sign));
        }
        List<JsonObject> questions = new ArrayList<>();
        for (JsonElement q : subject(subjectId).getAsJsonArray("questions")) {
            questions.add(q.getAsJsonObject());
        }
        JsonObject paper = handOut(new Attempt(user, subjectId, DAILY, 0, 1, questions));
        user.daily.put(subjectId, paper.get("sign").getAsString());
        return paper;
    }

    private JsonElement chapter(User user, int subjectId, int chapterId) {
        JsonObject chapter = findChapter(subject(subjectId).getAsJsonArray("chapters"), chapterId);
        if (chapter == null) {
            throw new Failure(404, "章节不存在");
        }
        return handOut(new Attempt(user, subjectId, CHAPTER, chapterId, 1, questionsUnder(subjectId, chapter)));
    }

    private static JsonObject findChapter(JsonArray chapters, int id) {
        for (JsonElement e : chapters) {
            JsonObject c = e.getAsJsonObject();
            JsonObject found = c.get("id").getAsInt() == id ? c
                    : c.has("_child") ? findChapter(c.getAsJsonArray("_child"), id) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Notices or articles with the fields a list shows; a notice's page is on this server. */
    private JsonElement messageList(String kind, String... fields) {
        JsonArray list = new JsonArray();
        for (JsonElement e : messages.getAsJsonArray(kind)) {
            JsonObject row = pick(e.getAsJsonObject(), fields);
            if (row.has("content")) {
                row.addProperty("content", baseUrl() + row.get("content").getAsString());
            }
            list.add(row);
        }
        return with("list", list);
    }

    private JsonElement message(String kind, String id) {
        for (JsonElement e : messages.getAsJsonArray(kind)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject().deepCopy();
            }
        }
        throw new Failure(404, "内容不存在");
    }

    /** The user read a notice (type 1) or an article (type 2). */
    private JsonElement viewed(User user, JsonObject req) {
        String kind = req.get("type").getAsInt() == 1 ? "push" : "article";
        message(kind.equals("push") ? "push" : "articles", req.get("object_id").getAsString());
        user.viewed.add(kind + ":" + req.get("object_id").getAsString());
        return null;
    }

    /** The user's reports in the subject, newest first, ten a page from page 1. */
    private JsonElement reportList(User user, int subjectId, int page) {
        String[] sources = {"", "历年真题", "每日一练", "模拟考试", "章节练习"};
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : user.reports) {
            if (r.get("subject_id").getAsInt() == subjectId) {
                mine.add(0, r);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject r : mine.subList(Math.min(mine.size(), (page - 1) * 10), Math.min(mine.size(), page * 10))) {
            JsonObject row = new JsonObject();
            String source = r.get("type").getAsInt() == 2 ? "错题练习" : sources[r.get("exam_type").getAsInt()];
            int total = r.getAsJsonArray("card").size();
            row.add("id", r.get("id"));
            row.addProperty("line_one", source + " " + r.get("create_time").getAsString());
            row.addProperty("line_two", "答对 " + r.get("true_count").getAsString() + "/" + total + "，正确率 " + r.get("true_rate").getAsString() + "%");
            row.add("exam_type", r.get("exam_type"));
            row.add("subject_id", r.get("subject_id"));
            row.addProperty("exam_type_text", source);
            row.addProperty("question_total", total);
            row.addProperty("question_true", r.get("true_count").getAsInt());
            row.add("sign", r.get("sign"));
            list.add(row);
        }
        return with("list", list);
    }

    /** The error reports sent so far; for tests. */
    public List<JsonObject> feedback() {
        synchronized (feedback) {
            return new ArrayList<>(feedback);
        }
    }

    private int subjectOf(int questionId) {
        return question(questionId).get("subject_id").getAsInt();
    }

    private List<Integer> inSubject(java.util.Collection<Integer> ids, int subjectId) {
        List<Integer> list = new ArrayList<>();
        for (int id : ids) {
            if (subjectOf(id) == subjectId) {
                list.add(id);
            }
        }
        return list;
    }

    /** The subject's wrong questions from one source (exam_type 1 to 4) or all (0). */
    private List<Integer> wrongOf(User user, int subjectId, int source) {
        List<Integer> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> w : user.wrong.entrySet()) {
            if (subjectOf(w.getKey()) == subjectId && (source == 0 || w.getValue() == source)) {
                list.add(w.getKey());
            }
        }
        return list;
    }

    private JsonElement wrongStatistics(User user, int subjectId) {
        JsonObject data = new JsonObject();
        data.addProperty("all", wrongOf(user, subjectId, 0).size());
        data.addProperty("actual", wrongOf(user, subjectId, ACTUAL).size());
        data.addProperty("daily", wrongOf(user, subjectId, DAILY).size());
        data.addProperty("mock", wrongOf(user, subjectId, MOCK).size());
        data.addProperty("chapter", wrongOf(user, subjectId, CHAPTER).size());
        data.addProperty("solve", inSubject(user.solved, subjectId).size());
        return data;
    }

    private JsonElement wrongCheck(User user, int subjectId, int source) {
        JsonObject data = new JsonObject();
        data.addProperty("result", attempts.containsKey(String.valueOf(user.wrongSets.get(subjectId + ":" + source))));
        return data;
    }

    /** Practice of the wrong questions: the unfinished set again (fresh 1) or a new one. */
    private JsonElement wrongSet(User user, int subjectId, int source, int fresh) {
        String sign = user.wrongSets.get(subjectId + ":" + source);
        if (fresh == 1 && sign != null && attempts.containsKey(sign)) {
            return paper(sign, attempts.get(sign));
        }
        List<JsonObject> questions = new ArrayList<>();
        for (int id : wrongOf(user, subjectId, source)) {
            questions.add(question(id));
        }
        JsonObject paper = handOut(new Attempt(user, subjectId, source, 0, 2, questions));
        user.wrongSets.put(subjectId + ":" + source, paper.get("sign").getAsString());
        return paper;
    }

    /** The questions with their answers, analyses and the user's last answers. */
    private JsonElement review(User user, List<Integer> ids) {
        List<JsonObject> questions = new ArrayList<>();
        for (int id : ids) {
            questions.add(question(id));
        }
        Attempt seen = new Attempt(user, 0, 0, 0, 1, questions);
        seen.given.putAll(user.lastGiven);
        return analysis(seen, false, 0);
    }

    private JsonElement collectList(User user, int subjectId) {
        List<Integer> ids = inSubject(user.collected, subjectId);
        Collections.reverse(ids);
        Attempt none = new Attempt(user, subjectId, 0, 0, 1, new ArrayList<>());
        JsonArray list = new JsonArray();
        for (int id : ids) {
            JsonObject item = analysed(user, id, shown(question(id), none, String.valueOf(id)));
            item.addProperty("id", id);
            item.addProperty("create_time", user.collectedAt.get(id));
            list.add(item);
        }
        return with("list", list);
    }

    /** A material of any subject, with its subject id. */
    private JsonObject material(int id) {
        return find("materials", id, "资料不存在");
    }

    /** The material's page: whether it can still be bought, the discount shared for, others to read. */
    private JsonElement materialInfo(User user, int id) {
        JsonObject m = material(id);
        JsonObject list = pick(m, "id", "name", "description", "image", "content");
        list.add("selling_price", m.get("price"));
        list.addProperty("share_price", user.discounts.getOrDefault(id, "0"));
        list.addProperty("support_buy", user.purchased.contains(id) ? 0 : 1);
        JsonArray others = new JsonArray();
        for (JsonElement e : subject(m.get("subject_id").getAsInt()).getAsJsonArray("materials")) {
            if (e.getAsJsonObject().get("id").getAsInt() != id) {
                others.add(pick(e.getAsJsonObject(), "id", "name", "description", "image", "view_times"));
            }
        }
        list.add("recommend_list", others);
        return with("list", list);
    }

    /** A share earns one discount per material: a random part of its price, up to all of it. */
    private JsonElement shared(User user, int id) {
        BigDecimal price = new BigDecimal(material(id).get("price").getAsString());
        user.discounts.computeIfAbsent(id, k -> price.multiply(BigDecimal.valueOf(1 + random.nextInt(100)))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.DOWN).max(new BigDecimal("0.01")).toPlainString());
        return null;
    }

    /** Creates an unpaid order at the price less the discount and hands WeChat Pay its prepay data. */
    private JsonElement buy(User user, int id) {
        JsonObject m = material(id);
        BigDecimal amount = new BigDecimal(m.get("price").getAsString())
                .subtract(new BigDecimal(user.discounts.getOrDefault(id, "0"))).max(BigDecimal.ZERO);
        // This prepay id is made here and no WeChat server knows it. Under WeChat Pay, the prepay
        // id is issued by WeChat's unified-order call, so here the order is settled only through
        // markPaid.
        String prepay = "wx" + UUID.randomUUID().toString().replace("-", "");
        JsonObject order = new JsonObject();
        order.addProperty("id", ++orderIds);
        order.addProperty("product_id", id);
        order.add("product_name", m.get("name"));
        order.add("product_image", m.get("image"));
        order.addProperty("amount", amount.setScale(2, RoundingMode.DOWN).toPlainString());
        order.addProperty("order_sn_self", "SN" + System.currentTimeMillis() + random.nextInt(10));
        order.addProperty("support_refund", 1);
        order.addProperty("refund_status", -1);
        order.addProperty("refund_times", 0);
        order.addProperty("mobile", user.mobile);
        unpaid.put(prepay, order);
        JsonObject data = new JsonObject();
        data.addProperty("appid", "YOUR_WECHAT_APP_ID");
        data.addProperty("mch_id", "stub-merchant");
        data.addProperty("prepay_id", prepay);
        data.addProperty("nonce_str", UUID.randomUUID().toString().replace("-", ""));
        data.addProperty("trade_type", "APP");
        return data;
    }

    /** WeChat Pay's notice that the order is paid; here only a test's own call gives it. */
    public void markPaid(String prepayId) {
        JsonObject order = unpaid.remove(prepayId);
        User user = usersByMobile.get(order.remove("mobile").getAsString());
        order.addProperty("pay_time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        user.orders.add(0, order);
        user.purchased.add(order.get("product_id").getAsInt());
        user.discounts.remove(order.get("product_id").getAsInt());
    }

    /** The prepay ids of the orders not yet paid; for tests. */
    public Set<String> unpaidOrders() {
        return unpaid.keySet();
    }

    private JsonElement vipPlans() {
        return with("list", bank.get("vip_plans"));
    }

    private JsonElement orderList(User user) {
        JsonArray list = new JsonArray();
        user.orders.forEach(list::add);
        return with("list", list);
    }

    /** A refund for a paid order that allows one and has none pending or done; it waits for review. */
    private JsonElement applyRefund(User user, JsonObject req) {
        JsonObject order = null;
        for (JsonObject o : user.orders) {
            if (o.get("id").getAsInt() == req.get("order_id").getAsInt()) {
                order = o;
            }
        }
        if (order == null || order.get("support_refund").getAsInt() == 0) {
            throw new Failure(400, "该订单不支持退款");
        }
        int status = order.get("refund_status").getAsInt();
        if (status == 0 || status == 1) {
            throw new Failure(400, "退款已申请");
        }
        String name = str(req, "username");
        JsonObject images = req.getAsJsonObject("image");
        if (name == null || name.isEmpty() || str(req, "content").length() < 20 || images == null || images.size() == 0) {
            throw new Failure(400, "请填写完整的退款信息");
        }
        for (Map.Entry<String, JsonElement> image : images.entrySet()) {
            if (!uploads.containsKey(URI.create(image.getValue().getAsString()).getPath())) {
                throw new Failure(400, "图片未上传");
            }
        }
        order.addProperty("refund_status", 0);
        order.addProperty("refund_times", order.get("refund_times").getAsInt() + 1);
        order.add("refund", req.deepCopy());
        return null;
    }

    /** Stores the multipart part "file" and answers with its address on this server. */
    private JsonElement upload(User user, byte[] body, String boundary) {
        if (user == null) {
            throw new Failure(401, "请先登录");
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int head = text.indexOf("name=\"file\"");
        int start = head < 0 ? -1 : text.indexOf("\r\n\r\n", head) + 4;
        int end = text.indexOf("\r\n--" + boundary, start);
        if (head < 0 || end < 0) {
            throw new Failure(400, "没有文件");
        }
        String name = text.substring(head, text.indexOf("\r\n", head)).replaceAll(".*filename=\"([^\"]*)\".*", "$1");
        String path = "/uploads/" + UUID.randomUUID() + name.replaceAll("^[^.]*", "");
        uploads.put(path, java.util.Arrays.copyOfRange(body, start, end));
        JsonObject data = new JsonObject();
        data.addProperty("url", baseUrl() + path);
        return data;
    }

    /** A past paper or mock exam ("papers" or "mocks") of any subject, with its subject id. */
    private JsonObject paper(String kind, int id) {
        return find(kind, id, "试卷不存在");
    }

    private JsonElement paperList(int subjectId, String kind) {
        JsonArray papers = subject(subjectId).getAsJsonArray(kind);
        JsonArray list = new JsonArray();
        for (JsonElement e : papers == null ? new JsonArray() : papers) {
            JsonObject p = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("id", p.get("id"));
            row.add("title", p.get("title"));
            row.addProperty("join_times", joins.getOrDefault(kind + ":" + p.get("id").getAsInt(), 0));
            list.add(row);
        }
        return with("list", list);
    }

    /** Total score, recommended time and, per kind of question, its score and count. */
    private JsonElement paperInfo(JsonObject paper) {
        Map<String, JsonObject> types = new LinkedHashMap<>();
        int total = 0;
        for (JsonElement id : paper.getAsJsonArray("questions")) {
            JsonObject q = question(id.getAsInt());
            int score = bank.getAsJsonObject("type_scores").get(q.get("examType").getAsString()).getAsInt();
            total += score;
            JsonObject type = types.computeIfAbsent(q.get("examTypeName").getAsString(), name -> {
                JsonObject t = new JsonObject();
                t.addProperty("question_type_text", name);
                t.addProperty("each_question_score", score);
                t.addProperty("question_count", 0);
                t.addProperty("description", "每题" + score + "分");
                return t;
            });
            type.addProperty("question_count", type.get("question_count").getAsInt() + 1);
        }
        JsonArray list = new JsonArray();
        types.values().forEach(list::add);
        JsonObject info = new JsonObject();
        info.addProperty("score_total", String.valueOf(total));
        info.add("recommend_time", paper.get("recommend_time"));
        info.add("question_type", list);
        return with("list", info);
    }

    private Attempt paperAttempt(User user, String kind, int id, int source) {
        JsonObject paper = paper(kind, id);
        List<JsonObject> questions = new ArrayList<>();
        for (JsonElement q : paper.getAsJsonArray("questions")) {
            questions.add(question(q.getAsInt()));
        }
        return new Attempt(user, paper.get("subject_id").getAsInt(), source, id, 1, questions);
    }

    /** The same questions again, as a new attempt. */
    private JsonElement remake(Attempt old) {
        return handOut(new Attempt(old.user, old.subjectId, old.source, old.objectId, old.type, old.questions));
    }

    /** 0 not answered, 1 right, 2 wrong, 3 answered but not scored (short answers). */
    static int score(JsonObject q, String given) {
        if (given == null || given.trim().isEmpty()) {
            return 0;
        }
        if (q.get("examType").getAsInt() == 7) {
            return 3;
        }
        return letters(given).equals(letters(q.get("answer").getAsString())) ? 1 : 2;
    }

    /** Choice letters in order, whatever order they were given in: "C,A" is "A,C". */
    static String letters(String answer) {
        List<String> list = new ArrayList<>();
        for (String letter : answer.split(",")) {
            if (!letter.trim().isEmpty()) {
                list.add(letter.trim());
            }
        }
        Collections.sort(list);
        return String.join(",", list);
    }

    /**
     * Scores the answers, one element per question in the order handed out: {question_id, answer},
     * or for a material question an array whose first element is the material and each next one a
     * sub-question. do_type 3 only keeps the answers as progress.
     */
    private JsonElement submit(Attempt attempt, JsonObject req) {
        JsonArray answers = req.getAsJsonArray("answer");
        attempt.given.clear();
        for (int i = 0; i < answers.size() && i < attempt.questions.size(); i++) {
            JsonObject q = attempt.questions.get(i);
            String id = q.get("id").getAsString();
            JsonElement a = answers.get(i);
            if (a.isJsonArray()) {
                JsonArray subs = q.getAsJsonArray("subQuestion");
                for (int k = 1; k < a.getAsJsonArray().size() && k <= subs.size(); k++) {
                    attempt.given.put(id + ":" + subs.get(k - 1).getAsJsonObject().get("id").getAsInt(),
                            a.getAsJsonArray().get(k).getAsJsonObject().get("answer").getAsString());
                }
            } else {
                attempt.given.put(id, a.getAsJsonObject().get("answer").getAsString());
            }
        }
        if (req.get("do_type").getAsInt() == 3) {
            return null;
        }
        User user = attempt.user;
        JsonArray cards = new JsonArray();
        int right = 0, wrong = 0, none = 0;
        for (JsonObject q : attempt.questions) {
            int id = q.get("id").getAsInt();
            List<JsonObject> units = new ArrayList<>();
            if (q.has("subQuestion")) {
                for (JsonElement sub : q.getAsJsonArray("subQuestion")) {
                    units.add(sub.getAsJsonObject());
                }
            } else {
                units.add(q);
            }
            boolean allRight = true, answered = false;
            for (JsonObject unit : units) {
                int sub = unit == q ? 0 : unit.get("id").getAsInt();
                String given = attempt.given.getOrDefault(sub == 0 ? String.valueOf(id) : id + ":" + sub, "");
                int result = score(unit, given);
                right += result == 1 ? 1 : 0;
                wrong += result == 2 ? 1 : 0;
                none += result == 0 ? 1 : 0;
                allRight &= result == 1 || result == 3;
                answered |= result != 0;
                JsonObject card = new JsonObject();
                card.addProperty("question_id", id);
                card.addProperty("question_sub_id", sub);
                card.addProperty("result", result);
                card.addProperty("user_answer", given);
                cards.add(card);
            }
            if (answered) {
                user.answers.add(new Answer(attempt.subjectId, id, attempt.source, allRight));
                if (!allRight) {
                    user.wrong.putIfAbsent(id, attempt.source);
                } else if (attempt.type == 2 && user.wrong.remove(id) != null) {
                    user.solved.add(id);
                }
            }
        }
        user.lastGiven.putAll(attempt.given);
        user.wrongSets.values().removeIf(sign -> attempts.get(sign) == attempt);
        long seconds = (System.currentTimeMillis() - attempt.started) / 1000;
        JsonObject info = new JsonObject();
        info.addProperty("id", ++reportIds);
        info.addProperty("subject_id", attempt.subjectId);
        info.addProperty("true_rate", cards.size() == 0 ? 0 : Math.round(right * 1000.0 / cards.size()) / 10.0);
        info.addProperty("true_count", String.valueOf(right));
        info.addProperty("false_count", String.valueOf(wrong));
        info.addProperty("dont_count", String.valueOf(none));
        info.addProperty("use_time", String.format("%02d分%02d秒", seconds / 60, seconds % 60));
        info.addProperty("type", attempt.type);
        info.addProperty("exam_type", attempt.source);
        info.addProperty("object_id", attempt.objectId);
        info.addProperty("sign", attempts.entrySet().stream().filter(e -> e.getValue() == attempt).findFirst().get().getKey());
        info.addProperty("create_time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        info.add("card", cards);
        user.reports.add(info);
        if (attempt.source == DAILY) {
            user.daily.remove(attempt.subjectId);
        } else if (attempt.source == ACTUAL || attempt.source == MOCK) {
            joins.merge((attempt.source == ACTUAL ? "papers:" : "mocks:") + attempt.objectId, 1, Integer::sum);
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", reportIds);
        return data;
    }

    private JsonElement reportInfo(User user, int id) {
        for (JsonObject report : user.reports) {
            if (report.get("id").getAsInt() == id) {
                return with("info", report);
            }
        }
        throw new Failure(404, "报告不存在");
    }

    /** The attempt's questions with answers and analyses: all, the wrong ones, or one. */
    private JsonElement analysis(Attempt attempt, boolean wrongOnly, int questionId) {
        JsonArray list = new JsonArray();
        for (JsonObject q : attempt.questions) {
            int id = q.get("id").getAsInt();
            JsonObject sd = shown(q, attempt, String.valueOf(id));
            boolean wrong = sd.getAsJsonArray("isSelect").size() > 0;
            for (JsonElement sub : sd.getAsJsonArray("subQuestion")) {
                wrong |= sub.getAsJsonObject().getAsJsonArray("isSelect").size() > 0;
            }
            if ((questionId == 0 || questionId == id) && (!wrongOnly || wrong)) {
                list.add(analysed(attempt.user, id, sd));
            }
        }
        return with("list", list);
    }

    private static JsonObject analysed(User user, int id, JsonObject sd) {
        JsonObject item = new JsonObject();
        item.addProperty("question_id", id);
        item.addProperty("collect_status", user.collected.contains(id) ? 1 : 0);
        item.add("source_data", sd);
        return item;
    }

    private JsonElement collect(User user, int questionId) {
        question(questionId);
        boolean now = !user.collected.remove(questionId);
        if (now) {
            user.collected.add(questionId);
            user.collectedAt.put(questionId, java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        }
        JsonObject data = new JsonObject();
        data.addProperty("result", now ? 1 : 0);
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
