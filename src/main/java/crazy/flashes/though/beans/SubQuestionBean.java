/*
 * Holds everything about one question as public fields: its text, analysis, answer, the user's
 * answer and score, and counters for votes, discussions, favorites and errors. It also holds video
 * analysis fields, flags, and nested objects typed with DailyBean and CollectBean inner classes.
 * Every getter returns and every setter replaces exactly one field, with no checks, copies or
 * derived values. Fields start at 0, false or null, and nothing ties one field's value to
 * another's.
 */
package crazy.flashes.though.beans;

import java.io.Serializable;
import java.util.List;

/**
 * It is Serializable without a declared serialVersionUID, so Java derives the ID from the class
 * shape. Adding, removing or retyping any field changes that ID and stops older serialized forms
 * from being read.
 */
public class SubQuestionBean implements Serializable {

    public String content;
    public String analysis;
    /**
     * answer and userAnswer are separate Strings; nothing here compares them or updates
     * rightOrWrong when either changes.
     */
    public String answer;
    public String userAnswer;
    public int classId;
    public String className;
    /**
     * tikuId, classId, examId and orderId are separate int ids that start at 0, so an unset id
     * reads as 0.
     */
    public int tikuId;
    public int questionCount;
    public int deNums;
    /**
     * rightOrWrong is a plain int starting at 0; its values are assigned by callers, not computed
     * here.
     */
    public int rightOrWrong;
    public int diggUp;
    public int diggDown;
    /**
     * score is an int while userScore is a String, so combining them requires parsing userScore
     * first; Integer.parseInt throws NumberFormatException on non-numeric text.
     */
    public int score;
    public int examType;
    public int examId;
    public String examTypeName;
    public int selectNum;
    public boolean isComputerApp;
    public boolean isFavorites;
    /**
     * paperInfo, source, teacher, isRepeatTf, material and historyAssessmentExamScoreV2Mongo are
     * typed Object, so callers must check with instanceof before casting. A stored value that is
     * not Serializable makes serializing this object throw NotSerializableException.
     */
    public Object paperInfo;
    public int myDiscussCount;
    public int discussCount;
    public boolean isCloseError;
    public String videoCoverUrl;
    /**
     * videoAnalysis and videoAnalysisId are stored independently; setting one never clears or
     * updates the other.
     */
    public String videoAnalysis;
    public String videoAnalysisId;
    public boolean isOfficial;
    public int favNum;
    /**
     * expandPercent is kept as text, not a number, so percentage math needs parsing;
     * expanddoExamNum beside it is an int.
     */
    public String expandPercent;
    public int expanddoExamNum;
    public int userDeNum;
    public Object source;
    /**
     * questionArr, examNewStats and scoreRules reuse nested types from
     * DailyBean.ListBean.SourceDataBean, so reshaping those types changes this class too.
     * Serializing this object also serializes whatever instances these fields hold.
     */
    public DailyBean.ListBean.SourceDataBean.QuestionArrBean questionArr;
    public int weight;
    public Object teacher;
    public Object isRepeatTf;
    public int orderId;
    public int officialYear;
    /**
     * md5 is stored as given text; nothing here computes it or verifies it against content.
     */
    public String md5;
    public int errorCount;
    public DailyBean.ListBean.SourceDataBean.ExamNewStatsBean examNewStats;
    public int rulesId;
    public DailyBean.ListBean.SourceDataBean.ScoreRulesBean scoreRules;
    public boolean isFree;
    public Object material;
    public int linkExam;
    public int hasKnow;
    public String userScore;
    public Object historyAssessmentExamScoreV2Mongo;
    /**
     * optionList, userDeNumStats and knowledge stay null until assigned. The setters store the
     * given list reference itself, so later changes to that list show through the getters.
     */
    public List<String> optionList;
    /**
     * Elements of userDeNumStats are boxed Integers; auto-unboxing a null element to int throws
     * NullPointerException.
     */
    public List<Integer> userDeNumStats;
    /**
     * knowledge uses a nested type from CollectBean while questionArr uses DailyBean types, so
     * this class depends on both.
     */
    public List<CollectBean.ListBean.SourceDataBean.KnowledgeBean> knowledge;

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDeNums() {
        return deNums;
    }

    public void setDeNums(int deNums) {
        this.deNums = deNums;
    }

    public int getDiggDown() {
        return diggDown;
    }

    public void setDiggDown(int diggDown) {
        this.diggDown = diggDown;
    }

    public int getDiggUp() {
        return diggUp;
    }

    public void setDiggUp(int diggUp) {
        this.diggUp = diggUp;
    }

    public int getDiscussCount() {
        return discussCount;
    }

    public void setDiscussCount(int discussCount) {
        this.discussCount = discussCount;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public DailyBean.ListBean.SourceDataBean.ExamNewStatsBean getExamNewStats() {
        return examNewStats;
    }

    public void setExamNewStats(DailyBean.ListBean.SourceDataBean.ExamNewStatsBean examNewStats) {
        this.examNewStats = examNewStats;
    }

    public int getExamType() {
        return examType;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public String getExamTypeName() {
        return examTypeName;
    }

    public void setExamTypeName(String examTypeName) {
        this.examTypeName = examTypeName;
    }

    public String getExpandPercent() {
        return expandPercent;
    }

    public void setExpandPercent(String expandPercent) {
        this.expandPercent = expandPercent;
    }

    public int getExpanddoExamNum() {
        return expanddoExamNum;
    }

    public void setExpanddoExamNum(int expanddoExamNum) {
        this.expanddoExamNum = expanddoExamNum;
    }

    public int getFavNum() {
        return favNum;
    }

    public void setFavNum(int favNum) {
        this.favNum = favNum;
    }

    public int getHasKnow() {
        return hasKnow;
    }

    public void setHasKnow(int hasKnow) {
        this.hasKnow = hasKnow;
    }

    public Object getHistoryAssessmentExamScoreV2Mongo() {
        return historyAssessmentExamScoreV2Mongo;
    }

    public void setHistoryAssessmentExamScoreV2Mongo(Object historyAssessmentExamScoreV2Mongo) {
        this.historyAssessmentExamScoreV2Mongo = historyAssessmentExamScoreV2Mongo;
    }

    public Object getIsRepeatTf() {
        return isRepeatTf;
    }

    public void setIsRepeatTf(Object isRepeatTf) {
        this.isRepeatTf = isRepeatTf;
    }

    public List<CollectBean.ListBean.SourceDataBean.KnowledgeBean> getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(List<CollectBean.ListBean.SourceDataBean.KnowledgeBean> knowledge) {
        this.knowledge = knowledge;
    }

    public int getLinkExam() {
        return linkExam;
    }

    public void setLinkExam(int linkExam) {
        this.linkExam = linkExam;
    }

    public Object getMaterial() {
        return material;
    }

    public void setMaterial(Object material) {
        this.material = material;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getMyDiscussCount() {
        return myDiscussCount;
    }

    public void setMyDiscussCount(int myDiscussCount) {
        this.myDiscussCount = myDiscussCount;
    }

    public int getOfficialYear() {
        return officialYear;
    }

    public void setOfficialYear(int officialYear) {
        this.officialYear = officialYear;
    }

    /**
     * Returns the stored list reference; it may be null or empty, and callers must handle both.
     */
    public List<String> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<String> optionList) {
        this.optionList = optionList;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public Object getPaperInfo() {
        return paperInfo;
    }

    public void setPaperInfo(Object paperInfo) {
        this.paperInfo = paperInfo;
    }

    public DailyBean.ListBean.SourceDataBean.QuestionArrBean getQuestionArr() {
        return questionArr;
    }

    public void setQuestionArr(DailyBean.ListBean.SourceDataBean.QuestionArrBean questionArr) {
        this.questionArr = questionArr;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public int getRightOrWrong() {
        return rightOrWrong;
    }

    public void setRightOrWrong(int rightOrWrong) {
        this.rightOrWrong = rightOrWrong;
    }

    public int getRulesId() {
        return rulesId;
    }

    public void setRulesId(int rulesId) {
        this.rulesId = rulesId;
    }

    public int getScore() {
        return score;
    }

    /**
     * Accepts any int, including negatives, with no range check.
     */
    public void setScore(int score) {
        this.score = score;
    }

    public DailyBean.ListBean.SourceDataBean.ScoreRulesBean getScoreRules() {
        return scoreRules;
    }

    public void setScoreRules(DailyBean.ListBean.SourceDataBean.ScoreRulesBean scoreRules) {
        this.scoreRules = scoreRules;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    public Object getSource() {
        return source;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    public Object getTeacher() {
        return teacher;
    }

    public void setTeacher(Object teacher) {
        this.teacher = teacher;
    }

    public int getTikuId() {
        return tikuId;
    }

    public void setTikuId(int tikuId) {
        this.tikuId = tikuId;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public int getUserDeNum() {
        return userDeNum;
    }

    public void setUserDeNum(int userDeNum) {
        this.userDeNum = userDeNum;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that modify it change this bean's
     * state.
     */
    public List<Integer> getUserDeNumStats() {
        return userDeNumStats;
    }

    public void setUserDeNumStats(List<Integer> userDeNumStats) {
        this.userDeNumStats = userDeNumStats;
    }

    public String getUserScore() {
        return userScore;
    }

    public void setUserScore(String userScore) {
        this.userScore = userScore;
    }

    public String getVideoAnalysis() {
        return videoAnalysis;
    }

    public void setVideoAnalysis(String videoAnalysis) {
        this.videoAnalysis = videoAnalysis;
    }

    public String getVideoAnalysisId() {
        return videoAnalysisId;
    }

    public void setVideoAnalysisId(String videoAnalysisId) {
        this.videoAnalysisId = videoAnalysisId;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * weight is an int starting at 0; nothing here sorts or compares by it.
     */
    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Boolean getters here are named isIs plus the rest of the field name, for example isIsFree
     * for isFree, because each field already starts with "is". Search for that doubled form when
     * locating callers.
     */
    public boolean isIsCloseError() {
        return isCloseError;
    }

    public void setIsCloseError(boolean isCloseError) {
        this.isCloseError = isCloseError;
    }

    public boolean isIsComputerApp() {
        return isComputerApp;
    }

    public void setIsComputerApp(boolean isComputerApp) {
        this.isComputerApp = isComputerApp;
    }

    public boolean isIsFavorites() {
        return isFavorites;
    }

    public void setIsFavorites(boolean isFavorites) {
        this.isFavorites = isFavorites;
    }

    /**
     * isFree starts false, so a question whose flag was never set reads as not free.
     */
    public boolean isIsFree() {
        return isFree;
    }

    public void setIsFree(boolean isFree) {
        this.isFree = isFree;
    }

    public boolean isIsOfficial() {
        return isOfficial;
    }

    public void setIsOfficial(boolean isOfficial) {
        this.isOfficial = isOfficial;
    }
}
