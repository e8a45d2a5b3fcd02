/*
 * Lists the exam modes as enum constants, each declared with a text label, and gives every
 * constant mutable public fields with getters and setters.
 */
package crazy.flashes.though.beans;

import java.io.Serializable;

public enum ExamType implements Serializable {
    DayExam("每日一练"),
    DayExam_REPEAT("每日一练重连"),
    HistoryExam("历年真题"),
    ErrorExam("错题巩固"),
    ErrorExam_REPEAT("错题巩固重做"),
    SimulateExam("模拟考试"),
    ChapterExam("章节练习"),
    ChapterExam_REPEAT("章节练习重做");
    /**
     * Each enum constant is a single shared instance, so a value set on one constant, such as
     * DayExam.setSubject_id(5), is seen by all code using DayExam. Java serializes enum constants
     * by name only, so these field values are not carried through serialization.
     */
    public String sign;
    public int subject_id;
    public int type;
    public int id;
    public String name;
    public int do_type;
    public int REPEAT;
    public int fresh;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDo_type() {
        return do_type;
    }

    public void setDo_type(int do_type) {
        this.do_type = do_type;
    }

    public int getREPEAT() {
        return REPEAT;
    }

    public void setREPEAT(int REPEAT) {
        this.REPEAT = REPEAT;
    }

    public int getFresh() {
        return fresh;
    }

    public void setFresh(int fresh) {
        this.fresh = fresh;
    }

    ExamType(String label) {
    }
}
