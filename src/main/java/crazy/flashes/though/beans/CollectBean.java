/*
 * Holds a collection of records as plain data: a CollectBean wraps a list of ListBean entries,
 * each ListBean carries ids, a status and a creation time plus one SourceDataBean, and that
 * SourceDataBean nests score rules, statistics, question text and a list of knowledge entries. No
 * method computes anything; each accessor reads or writes one field, and the fields are public
 * too, so direct access and the accessors touch the same storage. Nothing here validates, copies
 * or links values between levels, so callers must expect null for any unset reference.
 */
package crazy.flashes.though.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Top of the tree. It has no constructor of its own, so the implicit no-argument one leaves list
 * null until setList or a direct field write assigns it.
 */
public class CollectBean implements Serializable {

    /**
     * Null on a fresh instance, and an empty list is a different state from null, so code
     * iterating it has to handle both.
     */
    public List<ListBean> list;

    /**
     * Hands back the stored reference itself, not a copy, so adding or removing entries through
     * the result changes this bean's list.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given reference as is, including null; later changes the caller makes to that
     * list show up here because no copy is taken.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry of the list. As a static nested class it can be created with new
     * CollectBean.ListBean() without any CollectBean instance, and its accessors follow the same
     * plain read and write pattern as the outer class.
     */
    public static class ListBean  {

        /**
         * Stays null unless assigned, so a chained read such as getSource_data().getScore() needs
         * a null check on the first call.
         */
        public SourceDataBean source_data;
        /**
         * The int fields here start at 0, so an entry that was never given a value cannot be told
         * apart from one explicitly set to 0.
         */
        public int subject_id;
        public int status;
        /**
         * Kept as text with no parsing or format check, so any ordering or date arithmetic has to
         * parse it where it is used.
         */
        public String create_time;
        public int id;
        public int uid;
        public int question_id;

        /**
         * Returns the same SourceDataBean object that is stored, so edits made through the result
         * are edits to this entry.
         */
        public SourceDataBean getSource_data() {
            return source_data;
        }

        public void setSource_data(SourceDataBean source_data) {
            this.source_data = source_data;
        }

        public int getSubject_id() {
            return subject_id;
        }

        public void setSubject_id(int subject_id) {
            this.subject_id = subject_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getQuestion_id() {
            return question_id;
        }

        public void setQuestion_id(int question_id) {
            this.question_id = question_id;
        }

        /**
         * Per-entry detail record with many independent fields. None of its accessors derives one
         * field from another, so score, userScore and scoreRules can disagree unless the code that
         * fills them keeps them consistent.
         */
        public static class SourceDataBean {

            public int classId;
            public int examType;
            public int examId;
            public int tikuId;
            public int questionCount;
            public int orderId;
            public int rulesId;
            /**
             * Unlike examId, tikuId and the other ids, which are int, this id is a String, so
             * comparing it with the int ids needs an explicit conversion.
             */
            public String videoAnalysisId;
            public String videoAnalysis;
            public boolean isOfficial;
            public String source;
            public int officialYear;
            public int expanddoExamNum;
            /**
             * Stored as a String rather than a number, so any arithmetic on it needs parsing, and
             * a null or non-numeric value must be handled by the caller.
             */
            public String expandPercent;
            public String md5;
            /**
             * Declared as Object, so it can hold a value of any type and code reading it has to
             * test and cast before use; the same holds for isRepeatTf,
             * historyAssessmentExamScoreV2Mongo, paperInfo and teacher below.
             */
            public Object material;
            public String content;
            public int linkExam;
            public String answer;
            public boolean isCloseError;
            /**
             * Nested rules object, null until assigned; its own examId is a separate field from
             * this class's examId.
             */
            public ScoreRulesBean scoreRules;
            public int selectNum;
            public int hasKnow;
            public boolean isFavorites;
            /**
             * Despite the is prefix this is an Object, not a boolean, so it can be null or any
             * type and cannot be used directly in a condition.
             */
            public Object isRepeatTf;
            public int weight;
            public String className;
            public String analysis;
            public String examTypeName;
            public int score;

            public int getClassId() {
                return classId;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public int getExamType() {
                return examType;
            }

            public void setExamType(int examType) {
                this.examType = examType;
            }

            public int getExamId() {
                return examId;
            }

            public void setExamId(int examId) {
                this.examId = examId;
            }

            public int getTikuId() {
                return tikuId;
            }

            public void setTikuId(int tikuId) {
                this.tikuId = tikuId;
            }

            public int getQuestionCount() {
                return questionCount;
            }

            public void setQuestionCount(int questionCount) {
                this.questionCount = questionCount;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public int getRulesId() {
                return rulesId;
            }

            public void setRulesId(int rulesId) {
                this.rulesId = rulesId;
            }

            public String getVideoAnalysisId() {
                return videoAnalysisId;
            }

            public void setVideoAnalysisId(String videoAnalysisId) {
                this.videoAnalysisId = videoAnalysisId;
            }

            public String getVideoAnalysis() {
                return videoAnalysis;
            }

            public void setVideoAnalysis(String videoAnalysis) {
                this.videoAnalysis = videoAnalysis;
            }

            /**
             * For a boolean field named isOfficial the accessor becomes isIsOfficial, which
             * JavaBeans introspection still maps to a property called isOfficial; isIsCloseError,
             * isIsFavorites, isIsComputerApp and isIsFree follow the same pattern.
             */
            public boolean isIsOfficial() {
                return isOfficial;
            }

            public void setIsOfficial(boolean isOfficial) {
                this.isOfficial = isOfficial;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public int getOfficialYear() {
                return officialYear;
            }

            public void setOfficialYear(int officialYear) {
                this.officialYear = officialYear;
            }

            public int getExpanddoExamNum() {
                return expanddoExamNum;
            }

            public void setExpanddoExamNum(int expanddoExamNum) {
                this.expanddoExamNum = expanddoExamNum;
            }

            public String getExpandPercent() {
                return expandPercent;
            }

            public void setExpandPercent(String expandPercent) {
                this.expandPercent = expandPercent;
            }

            public String getMd5() {
                return md5;
            }

            public void setMd5(String md5) {
                this.md5 = md5;
            }

            /**
             * Returns the raw Object; callers must check its runtime type with instanceof before
             * casting, or a ClassCastException results.
             */
            public Object getMaterial() {
                return material;
            }

            public void setMaterial(Object material) {
                this.material = material;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getLinkExam() {
                return linkExam;
            }

            public void setLinkExam(int linkExam) {
                this.linkExam = linkExam;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            /**
             * Reads this record's flag only; ExamNewStatsBean has its own isCloseError and nothing
             * here copies one into the other.
             */
            public boolean isIsCloseError() {
                return isCloseError;
            }

            public void setIsCloseError(boolean isCloseError) {
                this.isCloseError = isCloseError;
            }

            public ScoreRulesBean getScoreRules() {
                return scoreRules;
            }

            public void setScoreRules(ScoreRulesBean scoreRules) {
                this.scoreRules = scoreRules;
            }

            public int getSelectNum() {
                return selectNum;
            }

            public void setSelectNum(int selectNum) {
                this.selectNum = selectNum;
            }

            public int getHasKnow() {
                return hasKnow;
            }

            public void setHasKnow(int hasKnow) {
                this.hasKnow = hasKnow;
            }

            public boolean isIsFavorites() {
                return isFavorites;
            }

            public void setIsFavorites(boolean isFavorites) {
                this.isFavorites = isFavorites;
            }

            public Object getIsRepeatTf() {
                return isRepeatTf;
            }

            public void setIsRepeatTf(Object isRepeatTf) {
                this.isRepeatTf = isRepeatTf;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public String getAnalysis() {
                return analysis;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public String getExamTypeName() {
                return examTypeName;
            }

            public void setExamTypeName(String examTypeName) {
                this.examTypeName = examTypeName;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            /**
             * These fields are declared after a block of methods; since none of them has an
             * initializer, their position among the members has no effect on behavior.
             */
            public int discussCount;
            public int diggDown;
            /**
             * Elements are boxed Integer values, so a null element throws NullPointerException
             * when unboxed into an int.
             */
            public List<Integer> userDeNumStats;
            public int userDeNum;
            public int deNums;
            public int errorCount;
            /**
             * Text, whereas score above is an int; the two are stored separately and nothing
             * converts between them.
             */
            public String userScore;
            public Object historyAssessmentExamScoreV2Mongo;
            public String userAnswer;
            /**
             * Null until assigned; element order is whatever order the list was built in, since
             * nothing here sorts it.
             */
            public List<String> optionList;
            public int rightOrWrong;
            public int myDiscussCount;
            public boolean isComputerApp;
            public boolean isFree;
            /**
             * With the wildcard element type, elements read back as Object and only null can be
             * added through this reference, so filling it means building a typed list first and
             * passing it to setSubQuestion.
             */
            public List<?> subQuestion;
            public int favNum;
            /**
             * Per-record statistics object; null until assigned.
             */
            public ExamNewStatsBean examNewStats;

            public int diggUp;
            public String videoCoverUrl;
            public Object paperInfo;
            public Object teacher;

            public Object getPaperInfo() {
                return paperInfo;
            }

            public void setPaperInfo(Object paperInfo) {
                this.paperInfo = paperInfo;
            }

            public Object getTeacher() {
                return teacher;
            }

            public void setTeacher(Object teacher) {
                this.teacher = teacher;
            }

            /**
             * Groups question, material and option values; null until set, so readers check it
             * before dereferencing.
             */
            public QuestionArrBean questionArr;
            /**
             * List of knowledge entries; like the other lists here it may be null or empty, and
             * the getter exposes the stored list itself.
             */
            public List<KnowledgeBean> knowledge;

            public int getDiscussCount() {
                return discussCount;
            }

            public void setDiscussCount(int discussCount) {
                this.discussCount = discussCount;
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

            /**
             * Returns the live list, so edits through the result alter this record.
             */
            public List<Integer> getUserDeNumStats() {
                return userDeNumStats;
            }

            public void setUserDeNumStats(List<Integer> userDeNumStats) {
                this.userDeNumStats = userDeNumStats;
            }

            public int getUserDeNum() {
                return userDeNum;
            }

            public void setUserDeNum(int userDeNum) {
                this.userDeNum = userDeNum;
            }

            public int getDeNums() {
                return deNums;
            }

            public void setDeNums(int deNums) {
                this.deNums = deNums;
            }

            public int getErrorCount() {
                return errorCount;
            }

            public void setErrorCount(int errorCount) {
                this.errorCount = errorCount;
            }

            public String getUserScore() {
                return userScore;
            }

            public void setUserScore(String userScore) {
                this.userScore = userScore;
            }

            public Object getHistoryAssessmentExamScoreV2Mongo() {
                return historyAssessmentExamScoreV2Mongo;
            }

            public void setHistoryAssessmentExamScoreV2Mongo(Object historyAssessmentExamScoreV2Mongo) {
                this.historyAssessmentExamScoreV2Mongo = historyAssessmentExamScoreV2Mongo;
            }

            public String getUserAnswer() {
                return userAnswer;
            }

            public void setUserAnswer(String userAnswer) {
                this.userAnswer = userAnswer;
            }

            public List<String> getOptionList() {
                return optionList;
            }

            public void setOptionList(List<String> optionList) {
                this.optionList = optionList;
            }

            public int getRightOrWrong() {
                return rightOrWrong;
            }

            public void setRightOrWrong(int rightOrWrong) {
                this.rightOrWrong = rightOrWrong;
            }

            public int getMyDiscussCount() {
                return myDiscussCount;
            }

            public void setMyDiscussCount(int myDiscussCount) {
                this.myDiscussCount = myDiscussCount;
            }

            public boolean isIsComputerApp() {
                return isComputerApp;
            }

            public void setIsComputerApp(boolean isComputerApp) {
                this.isComputerApp = isComputerApp;
            }

            public boolean isIsFree() {
                return isFree;
            }

            public void setIsFree(boolean isFree) {
                this.isFree = isFree;
            }

            /**
             * Because the return type is List<?>, each element must be cast by the caller to
             * whatever type it expects.
             */
            public List<?> getSubQuestion() {
                return subQuestion;
            }

            public void setSubQuestion(List<?> subQuestion) {
                this.subQuestion = subQuestion;
            }

            public int getFavNum() {
                return favNum;
            }

            public void setFavNum(int favNum) {
                this.favNum = favNum;
            }

            public ExamNewStatsBean getExamNewStats() {
                return examNewStats;
            }

            public void setExamNewStats(ExamNewStatsBean examNewStats) {
                this.examNewStats = examNewStats;
            }

            public String getVideoCoverUrl() {
                return videoCoverUrl;
            }

            public void setVideoCoverUrl(String videoCoverUrl) {
                this.videoCoverUrl = videoCoverUrl;
            }

            public QuestionArrBean getQuestionArr() {
                return questionArr;
            }

            public void setQuestionArr(QuestionArrBean questionArr) {
                this.questionArr = questionArr;
            }

            public List<KnowledgeBean> getKnowledge() {
                return knowledge;
            }

            public void setKnowledge(List<KnowledgeBean> knowledge) {
                this.knowledge = knowledge;
            }

            /**
             * Score rule values for a question. Each field is an int defaulting to 0 and nothing
             * here combines them; for example itemScore 2 and errorScore 1 are just stored side by
             * side, with no computed total.
             */
            public static class ScoreRulesBean {

                public int ruleScore;
                /**
                 * Separate exam id field; it is not tied to SourceDataBean.examId or
                 * ExamNewStatsBean.examId, so the three can hold different values.
                 */
                public int examId;
                public int scoreRulesType;
                public int itemScore;
                public int errorScore;

                public int getRuleScore() {
                    return ruleScore;
                }

                public void setRuleScore(int ruleScore) {
                    this.ruleScore = ruleScore;
                }

                public int getExamId() {
                    return examId;
                }

                public void setExamId(int examId) {
                    this.examId = examId;
                }

                public int getScoreRulesType() {
                    return scoreRulesType;
                }

                public void setScoreRulesType(int scoreRulesType) {
                    this.scoreRulesType = scoreRulesType;
                }

                public int getItemScore() {
                    return itemScore;
                }

                public void setItemScore(int itemScore) {
                    this.itemScore = itemScore;
                }

                public int getErrorScore() {
                    return errorScore;
                }

                public void setErrorScore(int errorScore) {
                    this.errorScore = errorScore;
                }
            }

            /**
             * Counters and flags for one question record. The accessors only store and return
             * them, so any ratio, such as examRightNum 3 over examDoNum 4 giving 0.75, must be
             * computed by the caller, and an examDoNum of 0 must be guarded before dividing.
             */
            public static class ExamNewStatsBean {

                public int examId;
                public int recId;
                public int examErrorNum;
                public int examFavNum;
                public int examDoNum;
                public int examRightNum;
                public int noteNum;
                /**
                 * An int, so it can hold values only up to 2147483647; whatever unit it carries is
                 * not converted here.
                 */
                public int lastDate;
                public int analysisNum;
                public boolean isCloseError;
                /**
                 * Text value with no format check; null when unset.
                 */
                public String maxWrongAnswer;
                public int oldExamId;

                public int getExamId() {
                    return examId;
                }

                public void setExamId(int examId) {
                    this.examId = examId;
                }

                public int getRecId() {
                    return recId;
                }

                public void setRecId(int recId) {
                    this.recId = recId;
                }

                public int getExamErrorNum() {
                    return examErrorNum;
                }

                public void setExamErrorNum(int examErrorNum) {
                    this.examErrorNum = examErrorNum;
                }

                public int getExamFavNum() {
                    return examFavNum;
                }

                public void setExamFavNum(int examFavNum) {
                    this.examFavNum = examFavNum;
                }

                public int getExamDoNum() {
                    return examDoNum;
                }

                public void setExamDoNum(int examDoNum) {
                    this.examDoNum = examDoNum;
                }

                public int getExamRightNum() {
                    return examRightNum;
                }

                public void setExamRightNum(int examRightNum) {
                    this.examRightNum = examRightNum;
                }

                public int getNoteNum() {
                    return noteNum;
                }

                public void setNoteNum(int noteNum) {
                    this.noteNum = noteNum;
                }

                public int getLastDate() {
                    return lastDate;
                }

                public void setLastDate(int lastDate) {
                    this.lastDate = lastDate;
                }

                public int getAnalysisNum() {
                    return analysisNum;
                }

                public void setAnalysisNum(int analysisNum) {
                    this.analysisNum = analysisNum;
                }

                public boolean isIsCloseError() {
                    return isCloseError;
                }

                public void setIsCloseError(boolean isCloseError) {
                    this.isCloseError = isCloseError;
                }

                public String getMaxWrongAnswer() {
                    return maxWrongAnswer;
                }

                public void setMaxWrongAnswer(String maxWrongAnswer) {
                    this.maxWrongAnswer = maxWrongAnswer;
                }

                public int getOldExamId() {
                    return oldExamId;
                }

                public void setOldExamId(int oldExamId) {
                    this.oldExamId = oldExamId;
                }
            }

            /**
             * Three values grouped under SourceDataBean.questionArr: two strings and an
             * Object-typed returnOption.
             */
            public static class QuestionArrBean {
                public String returnQuestion;
                public String returnMaterial;
                /**
                 * Object-typed like material, so its runtime type must be checked before casting.
                 */
                public Object returnOption;

                public String getReturnQuestion() {
                    return returnQuestion;
                }

                public void setReturnQuestion(String returnQuestion) {
                    this.returnQuestion = returnQuestion;
                }

                public String getReturnMaterial() {
                    return returnMaterial;
                }

                public void setReturnMaterial(String returnMaterial) {
                    this.returnMaterial = returnMaterial;
                }

                public Object getReturnOption() {
                    return returnOption;
                }

                public void setReturnOption(Object returnOption) {
                    this.returnOption = returnOption;
                }
            }

            /**
             * One knowledge entry, held by SourceDataBean in its knowledge list; the accessors
             * keep the field names as they stand, e.g. getKnowLedgeId for knowLedgeId.
             */
            public static class KnowledgeBean {

                public int knowLedgeId;
                public String knowLedgeName;
                public String parentChapterName;
                public String chapterName;
                public int yaoQiu;
                public int yaoQiuLevel;
                public String yaoQiuName;
                /**
                 * A String rather than an int, so it can carry non-numeric text; convert it before
                 * any numeric comparison.
                 */
                public String pageNum;

                public int getKnowLedgeId() {
                    return knowLedgeId;
                }

                public void setKnowLedgeId(int knowLedgeId) {
                    this.knowLedgeId = knowLedgeId;
                }

                public String getKnowLedgeName() {
                    return knowLedgeName;
                }

                public void setKnowLedgeName(String knowLedgeName) {
                    this.knowLedgeName = knowLedgeName;
                }

                public String getParentChapterName() {
                    return parentChapterName;
                }

                public void setParentChapterName(String parentChapterName) {
                    this.parentChapterName = parentChapterName;
                }

                public String getChapterName() {
                    return chapterName;
                }

                public void setChapterName(String chapterName) {
                    this.chapterName = chapterName;
                }

                public int getYaoQiu() {
                    return yaoQiu;
                }

                public void setYaoQiu(int yaoQiu) {
                    this.yaoQiu = yaoQiu;
                }

                public int getYaoQiuLevel() {
                    return yaoQiuLevel;
                }

                public void setYaoQiuLevel(int yaoQiuLevel) {
                    this.yaoQiuLevel = yaoQiuLevel;
                }

                public String getYaoQiuName() {
                    return yaoQiuName;
                }

                public void setYaoQiuName(String yaoQiuName) {
                    this.yaoQiuName = yaoQiuName;
                }

                public String getPageNum() {
                    return pageNum;
                }

                /**
                 * Like every setter in this file, it overwrites the field without checks and
                 * accepts null.
                 */
                public void setPageNum(String pageNum) {
                    this.pageNum = pageNum;
                }
            }
        }
    }
}
