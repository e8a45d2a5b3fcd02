/*
 * Reuses the past-paper list screen for mock exams. The constructor swaps in its own title, list
 * address, progress key and hint screen before any lifecycle call.
 */
package crazy.flashes.though.ui.activity.simulate;

import crazy.flashes.though.ui.activity.history.HistoryExamActivity;

/** Mock exams: the past-paper list's twin, with its own list, progress and hint screen. */
public class SimulateActivity extends HistoryExamActivity {

    public SimulateActivity() {
        listTitle = "模拟考试";
        listUrl = "https://exam-service.example/exam/getMockList";
        progressType = "SimulateExam";
        hintScreen = SimulateHintActivity.class;
    }
}
