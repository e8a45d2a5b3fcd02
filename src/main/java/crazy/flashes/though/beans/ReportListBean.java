/*
 * Holds a list of report summaries. Each is a ListBean with exam type, subject, two display lines,
 * question counts, an id, a sign and a submit time. Both the outer and nested classes are
 * Serializable, and every accessor maps straight onto one public field.
 */
package crazy.flashes.though.beans;

import java.io.Serializable;
import java.util.List;

public class ReportListBean implements Serializable {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * ListBean must be Serializable too: serializing the outer object writes each list element,
     * and a non-Serializable element would throw NotSerializableException.
     */
    public static class ListBean implements Serializable{

        public int exam_type;
        public String exam_type_text;
        public int id;
        public String line_one;
        public String line_two;
        /**
         * question_total and question_true are ints, so a ratio done in int arithmetic truncates:
         * 7 / 10 gives 0, while 7 * 100 / 10 gives 70. A total of 0 makes int division throw
         * ArithmeticException.
         */
        public int question_total;
        public int question_true;
        public String sign;
        public int subject_id;
        public String subject_name;
        /**
         * submittime and exam_type_text are stored exactly as assigned, with no parsing or
         * formatting in this class.
         */
        public String submittime;

        public int getExam_type() {
            return exam_type;
        }

        public void setExam_type(int exam_type) {
            this.exam_type = exam_type;
        }

        public String getExam_type_text() {
            return exam_type_text;
        }

        public void setExam_type_text(String exam_type_text) {
            this.exam_type_text = exam_type_text;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLine_one() {
            return line_one;
        }

        public void setLine_one(String line_one) {
            this.line_one = line_one;
        }

        public String getLine_two() {
            return line_two;
        }

        public void setLine_two(String line_two) {
            this.line_two = line_two;
        }

        public int getQuestion_total() {
            return question_total;
        }

        public void setQuestion_total(int question_total) {
            this.question_total = question_total;
        }

        public int getQuestion_true() {
            return question_true;
        }

        public void setQuestion_true(int question_true) {
            this.question_true = question_true;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public int getSubject_id() {
            return subject_id;
        }

        public void setSubject_id(int subject_id) {
            this.subject_id = subject_id;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public void setSubject_name(String subject_name) {
            this.subject_name = subject_name;
        }

        public String getSubmittime() {
            return submittime;
        }

        public void setSubmittime(String submittime) {
            this.submittime = submittime;
        }
    }
}
