/*
 * Carries one report as an outer holder with a single InfoBean, which holds summary figures for an
 * attempt plus a card list with one CardBean per entry. Reading goes from outer to inner: getInfo,
 * then the summary getters or getCard, then each card's ids, result and answer. All fields are
 * public and start at 0, 0.0 or null until set. Nothing here checks that the parts agree with each
 * other.
 */
package crazy.flashes.though.beans;

import java.util.List;

public class ReportDetails {

    public InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        /**
         * true_rate is stored as given. Nothing in this class derives it from true_count and
         * false_count, so a value such as 0.75 is never checked against counts of 3 and 1.
         */
        public double true_rate;
        /**
         * false_count, dont_count and true_count are Strings, so summing them needs parsing;
         * Integer.parseInt throws NumberFormatException on non-numeric text.
         */
        public String false_count;
        public int exam_type;
        public String dont_count;
        public int object_id;
        public String use_time;
        public String true_count;
        public int type;
        public String sign;
        /**
         * card stays null until assigned, so iterating it without a null check throws
         * NullPointerException.
         */
        public List<CardBean> card;

        public double getTrue_rate() {
            return true_rate;
        }

        public void setTrue_rate(double true_rate) {
            this.true_rate = true_rate;
        }

        public String getFalse_count() {
            return false_count;
        }

        public void setFalse_count(String false_count) {
            this.false_count = false_count;
        }

        public int getExam_type() {
            return exam_type;
        }

        public void setExam_type(int exam_type) {
            this.exam_type = exam_type;
        }

        public String getDont_count() {
            return dont_count;
        }

        public void setDont_count(String dont_count) {
            this.dont_count = dont_count;
        }

        public int getObject_id() {
            return object_id;
        }

        public void setObject_id(int object_id) {
            this.object_id = object_id;
        }

        public String getUse_time() {
            return use_time;
        }

        public void setUse_time(String use_time) {
            this.use_time = use_time;
        }

        public String getTrue_count() {
            return true_count;
        }

        public void setTrue_count(String true_count) {
            this.true_count = true_count;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public List<CardBean> getCard() {
            return card;
        }

        public void setCard(List<CardBean> card) {
            this.card = card;
        }

        public static class CardBean {

            public int question_sub_id;
            /**
             * result and question_sub_id are ints that start at 0, so an unset card cannot be told
             * apart from one whose value was set to 0.
             */
            public int result;
            public String user_answer;
            public int question_id;

            public int getQuestion_sub_id() {
                return question_sub_id;
            }

            public void setQuestion_sub_id(int question_sub_id) {
                this.question_sub_id = question_sub_id;
            }

            public int getResult() {
                return result;
            }

            public void setResult(int result) {
                this.result = result;
            }

            public String getUser_answer() {
                return user_answer;
            }

            public void setUser_answer(String user_answer) {
                this.user_answer = user_answer;
            }

            public int getQuestion_id() {
                return question_id;
            }

            public void setQuestion_id(int question_id) {
                this.question_id = question_id;
            }
        }
    }
}
