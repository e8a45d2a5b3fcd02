/*
 * Carries one history record as a three-level tree. The outer holder points to a single ListBean,
 * which keeps a recommend time, a total score as text and a list of per-question-type entries.
 * Every accessor reads or writes a public field directly, so a value set through a setter and one
 * assigned in place are the same state. Nothing is filled by default: list and question_type stay
 * null until assigned.
 */
package crazy.flashes.though.beans;

import java.util.List;

public class HistoryHint {

    public ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        public String recommend_time;
        /**
         * score_total is text, so arithmetic on it needs parsing first, and Integer.parseInt
         * throws NumberFormatException on non-numeric text.
         */
        public String score_total;
        public List<QuestionTypeBean> question_type;

        public String getRecommend_time() {
            return recommend_time;
        }

        public void setRecommend_time(String recommend_time) {
            this.recommend_time = recommend_time;
        }

        public String getScore_total() {
            return score_total;
        }

        public void setScore_total(String score_total) {
            this.score_total = score_total;
        }

        public List<QuestionTypeBean> getQuestion_type() {
            return question_type;
        }

        public void setQuestion_type(List<QuestionTypeBean> question_type) {
            this.question_type = question_type;
        }

        public static class QuestionTypeBean {

            public String description;
            /**
             * each_question_score and question_count are ints that start at 0 and accept any
             * value, including negatives, with no range check.
             */
            public int each_question_score;
            public int question_count;
            public String question_type_text;

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getEach_question_score() {
                return each_question_score;
            }

            public void setEach_question_score(int each_question_score) {
                this.each_question_score = each_question_score;
            }

            public int getQuestion_count() {
                return question_count;
            }

            public void setQuestion_count(int question_count) {
                this.question_count = question_count;
            }

            public String getQuestion_type_text() {
                return question_type_text;
            }

            public void setQuestion_type_text(String question_type_text) {
                this.question_type_text = question_type_text;
            }
        }
    }
}
