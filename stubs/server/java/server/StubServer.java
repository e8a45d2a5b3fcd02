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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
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

        User(String mobile) {
            this.mobile = mobile;
        }
    }

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonArray exams;
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, User> usersByMobile = new ConcurrentHashMap<>();
    private final Map<String, User> usersByToken = new ConcurrentHashMap<>();
    private final Map<String, User> usersByOpenid = new ConcurrentHashMap<>();
    private final Map<String, String> openidsByThirdId = new ConcurrentHashMap<>();

    public StubServer(File dataDir) throws IOException {
        exams = JsonParser.parseString(read(new File(dataDir, "exams.json"))).getAsJsonArray();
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

    private JsonObject exam(long id) {
        for (JsonElement e : exams) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Failure(404, "考试不存在");
    }
}
