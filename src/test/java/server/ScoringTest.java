/*
 * Checks StubServer's scoring through Session.call: a chapter paper is answered, submitted and its
 * report read back, then the same questions are remade and submitted with one sub-answer changed.
 */
package server;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import host.AppTest;
import host.Session;

/** The scoring the report rests on, as the exam screen sends its answers. */
public class ScoringTest extends AppTest {

    private static JsonObject answer(int id, String given) {
        JsonObject e = new JsonObject();
        e.addProperty("question_id", id);
        e.addProperty("answer", given);
        return e;
    }

    @Test
    public void materialSubQuestionsScoreOneByOneLettersInAnyOrderAndEmptyIsUnanswered() throws Exception {
        JsonObject ask = new JsonObject();
        ask.addProperty("subject_id", 201);
        ask.addProperty("chapter_id", 2021);
        JsonObject paper = Session.call(server, "exam/chapter", ask).getAsJsonObject();
        assertEquals(2, paper.getAsJsonArray("list").size());
        JsonArray material = new JsonArray();
        // Element 0 stands for the material itself; submit reads sub-answers from index 1, so this
        // empty string is never scored.
        material.add(answer(201006, ""));
        material.add(answer(201006, "C"));
        // letters() sorts both sides before comparing, so this answer compares as "A,B,C".
        material.add(answer(201006, "C,A,B"));
        JsonArray answers = new JsonArray();
        answers.add(material);
        // An empty answer scores 0 and is counted in dont_count.
        answers.add(answer(201007, ""));
        paper.addProperty("do_type", 1);
        paper.add("answer", answers);
        int id = Session.call(server, "exam/chapterSubmit", paper).getAsJsonObject().get("id").getAsInt();

        JsonObject report = new JsonObject();
        report.addProperty("report_id", id);
        JsonObject info = Session.call(server, "exam/studyReportInfo", report).getAsJsonObject().getAsJsonObject("info");
        assertEquals("2", info.get("true_count").getAsString());
        assertEquals("0", info.get("false_count").getAsString());
        assertEquals("1", info.get("dont_count").getAsString());
        assertEquals(3, info.getAsJsonArray("card").size());
        assertEquals(2, info.getAsJsonArray("card").get(1).getAsJsonObject().get("question_sub_id").getAsInt());
        // Each sub-question is its own card, so there are 3 cards with 2 right, and
        // round(2*1000/3)/10 = 66.7.
        assertEquals(66.7, info.get("true_rate").getAsDouble(), 0.001);

        // This replaces the element inside the same array object that answers holds, so answers
        // sees the change.
        material.set(2, answer(201006, "A,B"));
        // The remake looks the attempt up by paper's sign and hands the same questions out under a
        // new sign.
        JsonObject again = Session.call(server, "exam/chapterRemake", paper).getAsJsonObject();
        again.addProperty("do_type", 1);
        again.add("answer", answers);
        report.addProperty("report_id", Session.call(server, "exam/chapterSubmit", again).getAsJsonObject().get("id").getAsInt());
        info = Session.call(server, "exam/studyReportInfo", report).getAsJsonObject().getAsJsonObject("info");
        // "A,B" now differs from the answer that scored right before, so exactly one card is
        // wrong.
        assertEquals("1", info.get("false_count").getAsString());
    }
}
