/*
 * Runs HttpClient.post against a local StubServer under Robolectric and records, in order, which
 * ResultListener callbacks fire as a semicolon-separated log. Each test starts a fresh server and
 * points the api.base system property at it. The post helper waits for each request to finish
 * before returning, so requests run one after another and calls reads as a transcript.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.listener.ResultListener;
import host.Ui;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    private StubServer server;
    private final StringBuilder calls = new StringBuilder();
    /**
     * Holds the data of the most recent onResult; onError leaves it unchanged.
     */
    private JSONObject result;

    @Before
    public void start() throws Exception {
        Ui.reset();
        server = StubServer.start();
        // Set for each test, so every request in it reaches this test's server.
        System.setProperty("api.base", server.baseUrl());
    }

    @After
    public void stop() {
        server.stop();
    }

    private void post(String url, JSONObject body) {
        // Only entries after this point count, so one log can serve several posts.
        int before = calls.length();
        HttpClient.post(RuntimeEnvironment.getApplication(), url, body, new ResultListener() {
            @Override
            public void onStart() {
                calls.append("start;");
            }

            @Override
            public void onError(int code, String msg) {
                calls.append("error ").append(code).append(' ').append(msg).append(';');
            }

            @Override
            public void onResult(int code, JSONObject data, String msg) {
                calls.append("result;");
                result = data;
            }
        });
        // Done means two entries. Before any callback the substring is empty and split gives one
        // element; after "start;" there is still one; after "start;result;" there are two. A
        // listener that never fires fails the assert once await gives up.
        assertTrue(Ui.await(() -> calls.substring(before).split(";").length == 2));
    }

    @Test
    public void anObjectComesAsItIsAndAnArrayUnderData() throws Exception {
        // the host of the written address gives way to api.base
        post("https://api.example/user/sendCode", new JSONObject().put("mobile", "13900139000"));
        // The login code must come from the server, matching what sendCode issued for this number.
        post("https://other.example/user/login", new JSONObject().put("mobile", "13900139000")
                .put("code", server.codeFor("13900139000")));
        assertEquals("start;result;start;result;", calls.toString());
        // An object response is handed over as it is, so token and user_info sit at the top level.
        assertTrue(result.getString("token").length() > 0);
        assertEquals("13900139000", result.getJSONObject("user_info").getString("mobile"));

        post("https://api.example/exam/getExamSubjectList", new JSONObject());
        // An array response arrives wrapped under the key data.
        assertEquals(3, result.getJSONArray("data").length());
    }

    @Test
    public void aFailureCodeOrADeadServerGoesToOnError() throws Exception {
        post("https://api.example/user/login", new JSONObject().put("mobile", "13900139000").put("code", "0000"));
        // The server's failure code and message reach onError unchanged, and onResult is not
        // called.
        assertEquals("start;error 400 验证码错误;", calls.toString());

        calls.setLength(0);
        server.stop();
        post("https://api.example/exam/getExamSubjectList", new JSONObject());
        // With no server listening, the error code is -1; the message that follows it varies, so
        // only the prefix is checked.
        assertTrue(calls.toString(), calls.toString().startsWith("start;error -1 "));
    }
}
