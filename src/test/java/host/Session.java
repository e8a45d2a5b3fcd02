/*
 * Builds a logged-in user against a StubServer by calling its endpoints as the app does and saving
 * what comes back where the app keeps it: the token in TokenStore, privacy consent in
 * SettingsPrefs and the chosen exam's subjects in the DAO. open() starts the server, sets api.base
 * and runs start(). call() is the shared transport: it adds the stored token and unwraps the
 * envelope, so calls after start() are made as that user. The submit helpers replay exam answers,
 * and answering() swaps in a server that returns fixed data.
 */
package host;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.core.AppManager;
import app.util.SettingsPrefs;
import app.util.TokenStore;
import crazy.flashes.though.beans.SubjectBean;
import server.StubServer;

/** A user who has logged in and chosen subjects, left on this phone as the login screens leave it. */
public final class Session {

    public static final String PHONE = "13900139000";

    /** Calls the server as the app would and returns the envelope's data. */
    public static JsonElement call(StubServer server, String path, JsonObject body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(server.baseUrl() + "/" + path).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        // The stored token is added only when the body carries none, so a caller can pass its own.
        if (!body.has("token")) {
            body.addProperty("token", TokenStore.getString("token"));
        }
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The whole response is read as UTF-8 and parsed as one JSON object; an HTTP error status
        // makes getInputStream throw an IOException instead.
        JsonObject envelope = JsonParser.parseString(new String(conn.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        // Any envelope code other than 200 becomes an IllegalStateException carrying the server's
        // msg.
        if (envelope.get("code").getAsInt() != 200) {
            throw new IllegalStateException(envelope.get("msg").getAsString());
        }
        return envelope.get("data");
    }

    /** Starts the stand-in server, points the app at it and starts a session there. */
    public static StubServer open() throws Exception {
        StubServer server = StubServer.start();
        System.setProperty("api.base", server.baseUrl());
        start(server);
        return server;
    }

    /**
     * Hands out subject 201's questions at PATH (with FIELD = ID) and submits them as the exam
     * screen would: each listed question id with the answer after it, every other with OTHERS.
     */
    public static void submit(StubServer server, String path, String field, int id, String others, Object... answers) throws Exception {
        JsonObject ask = new JsonObject();
        ask.addProperty("subject_id", 201);
        ask.addProperty(field, id);
        // The fetched paper holds a "list" of questions and is reused as the submit body.
        JsonObject paper = call(server, path, ask).getAsJsonObject();
        JsonArray given = new JsonArray();
        for (JsonElement item : paper.getAsJsonArray("list")) {
            JsonObject e = new JsonObject();
            e.add("question_id", item.getAsJsonObject().get("id"));
            String answer = others;
            // answers is read in pairs of question id and answer, e.g. 5, "A", 9, "B"; ids are
            // compared as boxed Integers, so they must be passed as ints, and a later pair for the
            // same id wins.
            for (int i = 0; i < answers.length; i += 2) {
                if (answers[i].equals(item.getAsJsonObject().get("id").getAsInt())) {
                    answer = (String) answers[i + 1];
                }
            }
            e.addProperty("answer", answer);
            given.add(e);
        }
        // Added onto the fetched paper, which is then posted to PATH followed by "Submit", e.g.
        // exam/chapterSubmit.
        paper.addProperty("do_type", 1);
        paper.addProperty("subject_id", 201);
        paper.add("answer", given);
        call(server, path + "Submit", paper);
    }

    /** Answers every question of each chapter of subject 201 with ANSWER, as a chapter exam would. */
    public static void submitChapters(StubServer server, String answer, int... chapters) throws Exception {
        for (int chapter : chapters) {
            submit(server, "exam/chapter", "chapter_id", chapter, answer);
        }
    }

    /** Puts this exam, as JSON with its subject_list, in place of the stored ones, as the subject screen saves it. */
    public static void storeSubjects(String exam) {
        // Clearing first leaves exactly this exam stored instead of merging it with earlier rows.
        AppManager.getInstance().getDaoSession().getSubjectBeanDao().deleteAll();
        AppManager.getInstance().getDaoSession().getSubjectBeanDao()
                .insertOrReplaceInTx(new SubjectBean[]{new Gson().fromJson(exam, SubjectBean.class)});
    }

    /** A server that answers every request with DATA in the app's envelope; the app is pointed at it. */
    public static com.sun.net.httpserver.HttpServer answering(String data) throws java.io.IOException {
        // Port 0 lets the system pick a free port, read back below for api.base.
        com.sun.net.httpserver.HttpServer http = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            // The same body for every path and method; DATA is pasted in unquoted, so it must be
            // JSON text.
            byte[] body = ("{\"code\":200,\"msg\":\"\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        // The app is pointed at this server from here on; the caller stops it.
        System.setProperty("api.base", "http://127.0.0.1:" + http.getAddress().getPort());
        return http;
    }

    /** Logs PHONE in with the code texted to it, saves exam 2 with two of its subjects and stores them. */
    public static void start(StubServer server) throws Exception {
        Ui.reset();
        // Privacy consent is stored as agreed, the state a completed login leaves.
        SettingsPrefs.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).setPrivacyAgreed(true);
        JsonObject phone = new JsonObject();
        phone.addProperty("mobile", PHONE);
        // The code must be requested first so server.codeFor(PHONE) has one to return.
        call(server, "user/sendCode", phone);
        phone.addProperty("code", server.codeFor(PHONE));
        // Stored under "token", the key call() reads, so every later call is made as this user.
        TokenStore.putString("token", call(server, "user/login", phone).getAsJsonObject().get("token").getAsString());
        JsonObject choice = new JsonObject();
        choice.addProperty("exam_id", 2);
        JsonArray ids = new JsonArray();
        ids.add(201);
        ids.add(202);
        choice.add("subject_id_list", ids);
        call(server, "user/setExamAndSubject", choice);
        // Takes the entry at index 1 of the exam list and drops the subject at index 2 of its
        // subject_list before storing it.
        JsonObject exam = call(server, "exam/getExamSubjectList", new JsonObject()).getAsJsonArray().get(1).getAsJsonObject();
        exam.getAsJsonArray("subject_list").remove(2);
        storeSubjects(exam.toString());
    }
}
