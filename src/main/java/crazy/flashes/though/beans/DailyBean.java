/*
 * Holds exam question data as plain serializable beans. A DailyBean carries an id, index, sign, a
 * String exam type, times and a list of ListBean entries. Each entry wraps a SourceDataBean, and
 * the entry's getItemType returns that question's int examType, so the exam type also serves as
 * its multi-item type. SourceDataBean nests child questions as further SourceDataBeans and holds
 * score rules, stats, text holders and knowledge points. SubQuestionBean is a flat variant whose
 * examType is likewise its item type. DailyBean equality and hashing use sign alone, and every
 * class declares the same serialVersionUID.
 */
package crazy.flashes.though.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * 功能:试题bean
 */

public class DailyBean implements Serializable{

    /**
     * Java serialization reads this constant whatever its access modifier, so being public does
     * not change its effect. Keeping it fixed lets stored instances still load after compatible
     * field changes, while a different value makes reading fail with InvalidClassException.
     */
    public static final long serialVersionUID = 7526472295622776147L;

    /**
     * Boxed, so it is null after the no-arg constructor until set. getId then returns null, and
     * unboxing that into a long throws NullPointerException.
     */
    public Long id;
    /**
     * Plain int, so it reads 0 on a bean whose index was never set.
     */
    public int index;
    /**
     * The only field equals and hashCode read, so two beans with the same sign count as one in
     * sets and as map keys, whatever their lists hold. Changing it while the bean sits in a
     * hash-based collection changes its hash, and later lookups for that bean can miss.
     */
    public String sign;
    /**
     * Stored as a String, unlike the int examType of SourceDataBean. Nothing in this class
     * converts between the two, so this value never reaches any getItemType result.
     */
    public String examType;
    /**
     * Boxed like id, so it stays null until the constructor or setTimes gives it a value.
     */
    public Long times;
    /**
     * The constructor and setList keep the reference they are given, and getList hands the same
     * list back. Edits made through the caller's list, or through a list returned by getList, are
     * therefore edits to this bean.
     */
    public List<ListBean> list;

    /**
     * Item-type codes in the same int range that the nested getItemType methods return. They are
     * not consecutive: 5, 6, 8, 9 and 10 have no name here, and 11 follows 7. A question whose
     * examType falls in one of those gaps matches none of these constants. DailyBean itself has no
     * item type.
     */
    public static final int SHEET = 0;
    public static final int TEST_SIMPLE = 1;
    public static final int TEST_MULTI = 2;
    public static final int TEST_UNCERTAIN_MULTI = 3;
    public static final int JUDGE = 4;
    public static final int JUDGEAb = 11;
    public static final int SHORT = 7;

    /**
     * Assigns every argument as given, with no null checks and no copies. The sign passed here is
     * what equals and hashCode will compare from now on.
     */
    public DailyBean(Long id, int index, String sign, String examType, Long times, List<ListBean> list) {
        this.id = id;
        this.index = index;
        this.sign = sign;
        this.examType = examType;
        this.times = times;
        this.list = list;
    }

    public String getExamType() {
        return examType;
    }

    public Long getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getSign() {
        return sign;
    }

    public Long getTimes() {
        return times;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimes(Long times) {
        this.times = times;
    }

    /**
     * Static, so an entry can be built and serialized without an enclosing DailyBean; a non-static
     * inner class would carry a hidden reference to one and serialize it as well. No constructor
     * is declared, so the default one leaves source_data null until setSource_data is called.
     */
    public static class ListBean implements MultiItemEntity, Serializable {

        /**
         * id, question_id and question_sub_id are plain ints that start at 0. Nothing in this
         * class ties them to SourceDataBean.examId or any other id in the question data.
         */
        public int id;
        public int question_id;
        public int question_sub_id;
        /**
         * A separate copy from SourceDataBean.collect_status. Setting one leaves the other
         * unchanged, so code that shows or saves both has to update both.
         */
        public int collect_status;
        /**
         * Kept as text; no parsing or format check happens in this class.
         */
        public String create_time;
        /**
         * The only source of this entry's item type, so it has to be non-null before getItemType
         * is called.
         */
        public SourceDataBean source_data;
        /**
         * Written out together with the entry. When this field is non-null, its class must also be
         * serializable, or writing the entry throws NotSerializableException.
         */
        public MultiDailyBean multiDailyBean;
        /**
         * Each nested class is serialized as its own class and checked against its own declared
         * value. Changing the number here affects stored ListBean data only, not DailyBean or the
         * other nested beans.
         */
        public static final long serialVersionUID = 7526472295622776147L;

        public int getCollect_status() {
            return collect_status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getId() {
            return id;
        }

        public MultiDailyBean getMultiDailyBean() {
            return multiDailyBean;
        }

        public int getQuestion_id() {
            return question_id;
        }

        public int getQuestion_sub_id() {
            return question_sub_id;
        }

        public SourceDataBean getSource_data() {
            return source_data;
        }

        public void setCollect_status(int collect_status) {
            this.collect_status = collect_status;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMultiDailyBean(MultiDailyBean multiDailyBean) {
            this.multiDailyBean = multiDailyBean;
        }

        public void setQuestion_id(int question_id) {
            this.question_id = question_id;
        }

        public void setQuestion_sub_id(int question_sub_id) {
            this.question_sub_id = question_sub_id;
        }

        public void setSource_data(SourceDataBean source_data) {
            this.source_data = source_data;
        }

        // item type comes from the question's exam type
        @Override
        public int getItemType() {
            // Reads source_data without a null check, so an entry with no question set throws
            // NullPointerException here. For example, source_data.examType 4 gives item type 4,
            // the same value as DailyBean.JUDGE.
            return source_data.examType;
        }

        /**
         * A static accessor that returns the same constant no matter which instance, if any, the
         * caller has.
         */
        public static long getSerialVersionUID() {
            return serialVersionUID;
        }

        /**
         * Full data of one question. It implements MultiItemEntity directly, so a question can supply its own
         * item type without a ListBean wrapper.
         */
        public static class SourceDataBean implements MultiItemEntity, Serializable {

            public static final long serialVersionUID = 7526472295622776147L;

            /**
             * getItemType returns this field unchanged. setExamType therefore changes the item
             * type of this question and of every ListBean whose source_data points at this same
             * object.
             */
            public int examType;
            /**
             * A text label held apart from the numeric examType; setExamType does not touch it, so
             * the two can disagree.
             */
            public String examTypeName;
            public String className;
            public int discussCount;
            public int diggDown;
            public int diggUp;
            public int examId;
            public String content;
            public int favNum;
            public int myDiscussCount;
            public int userDeNum;
            public int deNums;
            public int tikuId;
            public int errorCount;
            public int classId;
            public String videoAnalysisId;
            public int questionCount;
            public int score;
            public int selectNum;
            public int orderId;
            /**
             * Boolean fields named with an is prefix get getters named isIs..., for example
             * isIsCloseError. JavaBeans introspection therefore sees the property as isCloseError
             * rather than closeError. The same holds for isFavorites, isOfficial, isFree and
             * isComputerApp.
             */
            public boolean isCloseError;
            public String videoAnalysis;
            public String answer;
            public String teacher;
            public int hasKnow;
            public int weight;
            public String analysis;
            public int linkExam;
            public String md5;
            public boolean isFavorites;
            public boolean isOfficial;
            public boolean isFree;
            /**
             * Held as a String, like userScore and isRepeatTf below; no number parsing happens in
             * this class.
             */
            public String expandPercent;
            /**
             * May be null when no rules were set; the getter returns it without a check.
             */
            public ScoreRulesBean scoreRules;
            public QuestionArrBean questionArr;
            public String isRepeatTf;
            public String userScore;
            public String historyAssessmentExamScoreV2Mongo;
            /**
             * optionList and isSelect are two independent lists. Nothing here keeps their sizes or
             * orders in step, so matching an option to its selection by index relies on whoever
             * fills them.
             */
            public List<String> optionList;
            public int rightOrWrong;
            public String paperInfo;
            public ExamNewStatsBean examNewStats;
            /**
             * The element type is declared inside SubQuestionBean but is static, so SourceDataBean
             * uses it without any SubQuestionBean instance.
             */
            public List<SubQuestionBean.Knowledge> knowledge;
            /**
             * Children are SourceDataBean again, not SubQuestionBean, so nesting can go to any
             * depth and each child reports its own item type from its own examType. Serializing a
             * question writes its whole child tree; Java serialization records a repeated object
             * as a back-reference instead of writing it twice.
             */
            public List<SourceDataBean> subQuestion;
            /**
             * Named with an underscore here but userAnswer in SubQuestionBean. Moving data between
             * the two types has to map these names by hand.
             */
            public String user_answer;
            /**
             * Boxed elements, so an entry may be null, and unboxing such an entry into an int
             * throws NullPointerException.
             */
            public List<Integer> userDeNumStats;
            /**
             * A copy separate from ListBean.collect_status; see the note on that field.
             */
            public int collect_status;
            public List<String> isSelect;
            public String videoCoverUrl;
            public String material;
            public boolean isComputerApp;
            public int expanddoExamNum;
            public int officialYear;
            public int rulesId;
            public String source;

            /**
             * The only constructor, so a question built in code always gets its item type first.
             * Every other field keeps its default (0, false or null) until set. Java
             * deserialization still works without a no-arg constructor here, because the nearest
             * non-serializable superclass is Object.
             */
            public SourceDataBean(int examType) {
                this.examType = examType;
            }

            /**
             * Getters from here on return the fields themselves, including lists and nested beans.
             * A caller that edits a returned list or bean edits this question.
             */
            public String getAnalysis() {
                return analysis;
            }

            public String getAnswer() {
                return answer;
            }

            public int getClassId() {
                return classId;
            }

            public String getClassName() {
                return className;
            }

            public int getCollect_status() {
                return collect_status;
            }

            public String getContent() {
                return content;
            }

            public int getDeNums() {
                return deNums;
            }

            public int getDiggDown() {
                return diggDown;
            }

            public int getDiggUp() {
                return diggUp;
            }

            public int getDiscussCount() {
                return discussCount;
            }

            public int getErrorCount() {
                return errorCount;
            }

            public int getExamId() {
                return examId;
            }

            public ExamNewStatsBean getExamNewStats() {
                return examNewStats;
            }

            public int getExamType() {
                return examType;
            }

            public String getExamTypeName() {
                return examTypeName;
            }

            public String getExpandPercent() {
                return expandPercent;
            }

            public int getExpanddoExamNum() {
                return expanddoExamNum;
            }

            public int getFavNum() {
                return favNum;
            }

            public int getHasKnow() {
                return hasKnow;
            }

            public String getHistoryAssessmentExamScoreV2Mongo() {
                return historyAssessmentExamScoreV2Mongo;
            }

            public String getIsRepeatTf() {
                return isRepeatTf;
            }

            public List<SubQuestionBean.Knowledge> getKnowledge() {
                return knowledge;
            }

            public int getLinkExam() {
                return linkExam;
            }

            public String getMaterial() {
                return material;
            }

            public String getMd5() {
                return md5;
            }

            public int getMyDiscussCount() {
                return myDiscussCount;
            }

            public int getOfficialYear() {
                return officialYear;
            }

            public List<String> getOptionList() {
                return optionList;
            }

            public int getOrderId() {
                return orderId;
            }

            public String getPaperInfo() {
                return paperInfo;
            }

            public QuestionArrBean getQuestionArr() {
                return questionArr;
            }

            public int getQuestionCount() {
                return questionCount;
            }

            public int getRightOrWrong() {
                return rightOrWrong;
            }

            public int getRulesId() {
                return rulesId;
            }

            public int getScore() {
                return score;
            }

            public ScoreRulesBean getScoreRules() {
                return scoreRules;
            }

            public int getSelectNum() {
                return selectNum;
            }

            public String getSource() {
                return source;
            }

            public List<SourceDataBean> getSubQuestion() {
                return subQuestion;
            }

            public String getTeacher() {
                return teacher;
            }

            public int getTikuId() {
                return tikuId;
            }

            public int getUserDeNum() {
                return userDeNum;
            }

            public List<Integer> getUserDeNumStats() {
                return userDeNumStats;
            }

            public String getUserScore() {
                return userScore;
            }

            public String getUser_answer() {
                return user_answer;
            }

            public String getVideoAnalysis() {
                return videoAnalysis;
            }

            public String getVideoAnalysisId() {
                return videoAnalysisId;
            }

            public String getVideoCoverUrl() {
                return videoCoverUrl;
            }

            public int getWeight() {
                return weight;
            }

            public boolean isIsComputerApp() {
                return isComputerApp;
            }

            public boolean isIsFavorites() {
                return isFavorites;
            }

            public boolean isIsFree() {
                return isFree;
            }

            public boolean isIsOfficial() {
                return isOfficial;
            }

            /**
             * Setters from here on assign their argument as given, with no validation or copying.
             * Lists and nested beans passed in stay shared with the caller.
             */
            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public void setCollect_status(int collect_status) {
                this.collect_status = collect_status;
            }

            public void setIsComputerApp(boolean isComputerApp) {
                this.isComputerApp = isComputerApp;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setDeNums(int deNums) {
                this.deNums = deNums;
            }

            public void setDiggDown(int diggDown) {
                this.diggDown = diggDown;
            }

            public void setDiggUp(int diggUp) {
                this.diggUp = diggUp;
            }

            public void setDiscussCount(int discussCount) {
                this.discussCount = discussCount;
            }

            public void setErrorCount(int errorCount) {
                this.errorCount = errorCount;
            }

            public void setExamId(int examId) {
                this.examId = examId;
            }

            public void setExamNewStats(ExamNewStatsBean examNewStats) {
                this.examNewStats = examNewStats;
            }

            public void setExamType(int examType) {
                this.examType = examType;
            }

            public void setExamTypeName(String examTypeName) {
                this.examTypeName = examTypeName;
            }

            public void setExpandPercent(String expandPercent) {
                this.expandPercent = expandPercent;
            }

            public void setExpanddoExamNum(int expanddoExamNum) {
                this.expanddoExamNum = expanddoExamNum;
            }

            public void setFavNum(int favNum) {
                this.favNum = favNum;
            }
            public void setHasKnow(int hasKnow) {
                this.hasKnow = hasKnow;
            }

            public void setHistoryAssessmentExamScoreV2Mongo(String historyAssessmentExamScoreV2Mongo) {
                this.historyAssessmentExamScoreV2Mongo = historyAssessmentExamScoreV2Mongo;
            }

            public void setIsFavorites(boolean isFavorites) {
                this.isFavorites = isFavorites;
            }

            public void setIsFree(boolean isFree) {
                this.isFree = isFree;
            }

            public void setIsOfficial(boolean isOfficial) {
                this.isOfficial = isOfficial;
            }

            public void setIsRepeatTf(String isRepeatTf) {
                this.isRepeatTf = isRepeatTf;
            }

            public void setKnowledge(List<SubQuestionBean.Knowledge> knowledge) {
                this.knowledge = knowledge;
            }

            public void setLinkExam(int linkExam) {
                this.linkExam = linkExam;
            }

            public void setMaterial(String material) {
                this.material = material;
            }

            public void setMd5(String md5) {
                this.md5 = md5;
            }

            public void setMyDiscussCount(int myDiscussCount) {
                this.myDiscussCount = myDiscussCount;
            }

            public void setOfficialYear(int officialYear) {
                this.officialYear = officialYear;
            }

            public void setOptionList(List<String> optionList) {
                this.optionList = optionList;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public void setPaperInfo(String paperInfo) {
                this.paperInfo = paperInfo;
            }

            public void setQuestionArr(QuestionArrBean questionArr) {
                this.questionArr = questionArr;
            }

            public void setQuestionCount(int questionCount) {
                this.questionCount = questionCount;
            }

            public void setRightOrWrong(int rightOrWrong) {
                this.rightOrWrong = rightOrWrong;
            }

            public void setRulesId(int rulesId) {
                this.rulesId = rulesId;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setScoreRules(ScoreRulesBean scoreRules) {
                this.scoreRules = scoreRules;
            }

            public void setSelectNum(int selectNum) {
                this.selectNum = selectNum;
            }

            public void setSource(String source) {
                this.source = source;
            }

            /**
             * The list is kept by reference. Adding children to it afterwards also adds them to
             * this question, and they serialize with it.
             */
            public void setSubQuestion(List<SourceDataBean> subQuestion) {
                this.subQuestion = subQuestion;
            }

            public void setTeacher(String teacher) {
                this.teacher = teacher;
            }

            public void setTikuId(int tikuId) {
                this.tikuId = tikuId;
            }

            public void setUserDeNum(int userDeNum) {
                this.userDeNum = userDeNum;
            }

            public void setUserDeNumStats(List<Integer> userDeNumStats) {
                this.userDeNumStats = userDeNumStats;
            }

            public void setUserScore(String userScore) {
                this.userScore = userScore;
            }

            public void setUser_answer(String user_answer) {
                this.user_answer = user_answer;
            }

            public void setVideoAnalysis(String videoAnalysis) {
                this.videoAnalysis = videoAnalysis;
            }

            public void setVideoAnalysisId(String videoAnalysisId) {
                this.videoAnalysisId = videoAnalysisId;
            }

            public void setVideoCoverUrl(String videoCoverUrl) {
                this.videoCoverUrl = videoCoverUrl;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public boolean isIsCloseError() {
                return isCloseError;
            }

            public void setIsCloseError(boolean isCloseError) {
                this.isCloseError = isCloseError;
            }

            @Override
            public int getItemType() {
                // Returns the raw examType with no mapping. For example, 3 gives item type 3, the
                // value of TEST_UNCERTAIN_MULTI, while 5 gives an item type that no DailyBean
                // constant names.
                return examType;
            }

            public List<String> getIsSelect() {
                return isSelect;
            }

            public void setIsSelect(List<String> isSelect) {
                this.isSelect = isSelect;
            }

            /**
             * A flat variant of SourceDataBean with nearly the same fields. It has userAnswer
             * instead of user_answer, no collect_status, and a subQuestion list of plain strings,
             * so it cannot hold nested questions. No constructor is declared, so every field
             * starts at its default.
             */
            public static class SubQuestionBean implements Serializable, MultiItemEntity {
                public static final long serialVersionUID = 7526472295622776147L;
                public String analysis;
                public String answer;
                public int classId;
                public String className;
                public String content;
                public int deNums;
                public int diggDown;
                public int diggUp;
                public int discussCount;
                public int errorCount;
                public int examId;
                public ExamNewStatsBean examNewStats;
                /**
                 * Starts at 0 on an instance built with the default constructor. An unset
                 * sub-question therefore reports item type 0, the same value as DailyBean.SHEET.
                 */
                public int examType;
                public String examTypeName;
                public String expandPercent;
                public int expanddoExamNum;
                public int favNum;
                public int hasKnow;
                public String historyAssessmentExamScoreV2Mongo;
                public boolean isCloseError;
                public boolean isComputerApp;
                public boolean isFavorites;
                public boolean isFree;
                public boolean isOfficial;
                public String isRepeatTf;
                public List<String> isSelect;
                public List<Knowledge> knowledge;
                public int linkExam;
                public String material;
                public String md5;
                public int myDiscussCount;
                public int officialYear;
                public List<String> optionList;
                public int orderId;
                public String paperInfo;
                public QuestionArrBean questionArr;
                public int questionCount;
                public int rightOrWrong;
                public int rulesId;
                public int score;
                public ScoreRulesBean scoreRules;
                public int selectNum;
                public String source;
                /**
                 * Holds strings, not question beans, so the child questions of SourceDataBean
                 * cannot be stored here without conversion.
                 */
                public List<String> subQuestion;
                public String teacher;
                public int tikuId;
                public String userAnswer;
                public int userDeNum;
                public List<Integer> userDeNumStats;
                public String userScore;
                public String videoAnalysis;
                public String videoAnalysisId;
                public String videoCoverUrl;
                public int weight;

                public String getAnalysis() {
                    return analysis;
                }

                public String getAnswer() {
                    return answer;
                }

                public int getClassId() {
                    return classId;
                }

                public String getClassName() {
                    return className;
                }

                public String getContent() {
                    return content;
                }

                public int getDeNums() {
                    return deNums;
                }

                public int getDiggDown() {
                    return diggDown;
                }

                public int getDiggUp() {
                    return diggUp;
                }

                public int getDiscussCount() {
                    return discussCount;
                }

                public int getErrorCount() {
                    return errorCount;
                }

                public int getExamId() {
                    return examId;
                }

                public ExamNewStatsBean getExamNewStats() {
                    return examNewStats;
                }

                public int getExamType() {
                    return examType;
                }

                public String getExamTypeName() {
                    return examTypeName;
                }

                public String getExpandPercent() {
                    return expandPercent;
                }

                public int getExpanddoExamNum() {
                    return expanddoExamNum;
                }

                public int getFavNum() {
                    return favNum;
                }

                public int getHasKnow() {
                    return hasKnow;
                }

                public String getHistoryAssessmentExamScoreV2Mongo() {
                    return historyAssessmentExamScoreV2Mongo;
                }

                public String getIsRepeatTf() {
                    return isRepeatTf;
                }

                public List<String> getIsSelect() {
                    return isSelect;
                }

                @Override
                public int getItemType() {
                    // Same direct mapping as SourceDataBean: whatever setExamType last stored is
                    // what this returns.
                    return examType;
                }

                public List<Knowledge> getKnowledge() {
                    return knowledge;
                }

                public int getLinkExam() {
                    return linkExam;
                }

                public String getMaterial() {
                    return material;
                }

                public String getMd5() {
                    return md5;
                }

                public int getMyDiscussCount() {
                    return myDiscussCount;
                }

                public int getOfficialYear() {
                    return officialYear;
                }

                public List<String> getOptionList() {
                    return optionList;
                }

                public int getOrderId() {
                    return orderId;
                }

                public String getPaperInfo() {
                    return paperInfo;
                }

                public QuestionArrBean getQuestionArr() {
                    return questionArr;
                }

                public int getQuestionCount() {
                    return questionCount;
                }

                public int getRightOrWrong() {
                    return rightOrWrong;
                }

                public int getRulesId() {
                    return rulesId;
                }

                public int getScore() {
                    return score;
                }

                public ScoreRulesBean getScoreRules() {
                    return scoreRules;
                }

                public int getSelectNum() {
                    return selectNum;
                }

                public String getSource() {
                    return source;
                }

                /**
                 * Declared as List<?> though the field is List<String>. Callers get the elements
                 * only as Object and must cast them, while setSubQuestion still requires a
                 * List<String>.
                 */
                public List<?> getSubQuestion() {
                    return subQuestion;
                }

                public String getTeacher() {
                    return teacher;
                }

                public int getTikuId() {
                    return tikuId;
                }

                public String getUserAnswer() {
                    return userAnswer;
                }

                public int getUserDeNum() {
                    return userDeNum;
                }

                public List<Integer> getUserDeNumStats() {
                    return userDeNumStats;
                }

                public String getUserScore() {
                    return userScore;
                }

                public String getVideoAnalysis() {
                    return videoAnalysis;
                }

                public String getVideoAnalysisId() {
                    return videoAnalysisId;
                }

                public String getVideoCoverUrl() {
                    return videoCoverUrl;
                }

                public int getWeight() {
                    return weight;
                }

                public boolean isIsCloseError() {
                    return isCloseError;
                }

                public boolean isIsComputerApp() {
                    return isComputerApp;
                }

                public boolean isIsFavorites() {
                    return isFavorites;
                }

                public boolean isIsFree() {
                    return isFree;
                }

                public boolean isIsOfficial() {
                    return isOfficial;
                }

                public void setAnalysis(String analysis) {
                    this.analysis = analysis;
                }

                public void setAnswer(String answer) {
                    this.answer = answer;
                }

                public void setClassId(int classId) {
                    this.classId = classId;
                }

                public void setClassName(String className) {
                    this.className = className;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setDeNums(int deNums) {
                    this.deNums = deNums;
                }

                public void setDiggDown(int diggDown) {
                    this.diggDown = diggDown;
                }

                public void setDiggUp(int diggUp) {
                    this.diggUp = diggUp;
                }

                public void setDiscussCount(int discussCount) {
                    this.discussCount = discussCount;
                }

                public void setErrorCount(int errorCount) {
                    this.errorCount = errorCount;
                }

                public void setExamId(int examId) {
                    this.examId = examId;
                }

                public void setExamNewStats(ExamNewStatsBean examNewStats) {
                    this.examNewStats = examNewStats;
                }

                public void setExamType(int examType) {
                    this.examType = examType;
                }

                public void setExamTypeName(String examTypeName) {
                    this.examTypeName = examTypeName;
                }

                public void setExpandPercent(String expandPercent) {
                    this.expandPercent = expandPercent;
                }

                public void setExpanddoExamNum(int expanddoExamNum) {
                    this.expanddoExamNum = expanddoExamNum;
                }

                public void setFavNum(int favNum) {
                    this.favNum = favNum;
                }

                public void setHasKnow(int hasKnow) {
                    this.hasKnow = hasKnow;
                }

                public void setHistoryAssessmentExamScoreV2Mongo(String historyAssessmentExamScoreV2Mongo) {
                    this.historyAssessmentExamScoreV2Mongo = historyAssessmentExamScoreV2Mongo;
                }

                public void setIsCloseError(boolean isCloseError) {
                    this.isCloseError = isCloseError;
                }

                public void setIsComputerApp(boolean isComputerApp) {
                    this.isComputerApp = isComputerApp;
                }

                public void setIsFavorites(boolean isFavorites) {
                    this.isFavorites = isFavorites;
                }

                public void setIsFree(boolean isFree) {
                    this.isFree = isFree;
                }

                public void setIsOfficial(boolean isOfficial) {
                    this.isOfficial = isOfficial;
                }

                public void setIsRepeatTf(String isRepeatTf) {
                    this.isRepeatTf = isRepeatTf;
                }

                public void setIsSelect(List<String> isSelect) {
                    this.isSelect = isSelect;
                }

                public void setKnowledge(List<Knowledge> knowledge) {
                    this.knowledge = knowledge;
                }

                public void setLinkExam(int linkExam) {
                    this.linkExam = linkExam;
                }

                public void setMaterial(String material) {
                    this.material = material;
                }

                public void setMd5(String md5) {
                    this.md5 = md5;
                }

                public void setMyDiscussCount(int myDiscussCount) {
                    this.myDiscussCount = myDiscussCount;
                }

                public void setOfficialYear(int officialYear) {
                    this.officialYear = officialYear;
                }

                public void setOptionList(List<String> optionList) {
                    this.optionList = optionList;
                }

                public void setOrderId(int orderId) {
                    this.orderId = orderId;
                }

                public void setPaperInfo(String paperInfo) {
                    this.paperInfo = paperInfo;
                }

                public void setQuestionArr(QuestionArrBean questionArr) {
                    this.questionArr = questionArr;
                }

                public void setQuestionCount(int questionCount) {
                    this.questionCount = questionCount;
                }

                public void setRightOrWrong(int rightOrWrong) {
                    this.rightOrWrong = rightOrWrong;
                }

                public void setRulesId(int rulesId) {
                    this.rulesId = rulesId;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public void setScoreRules(ScoreRulesBean scoreRules) {
                    this.scoreRules = scoreRules;
                }

                public void setSelectNum(int selectNum) {
                    this.selectNum = selectNum;
                }

                public void setSource(String source) {
                    this.source = source;
                }

                public void setSubQuestion(List<String> subQuestion) {
                    this.subQuestion = subQuestion;
                }

                public void setTeacher(String teacher) {
                    this.teacher = teacher;
                }

                public void setTikuId(int tikuId) {
                    this.tikuId = tikuId;
                }

                public void setUserAnswer(String userAnswer) {
                    this.userAnswer = userAnswer;
                }

                public void setUserDeNum(int userDeNum) {
                    this.userDeNum = userDeNum;
                }

                public void setUserDeNumStats(List<Integer> userDeNumStats) {
                    this.userDeNumStats = userDeNumStats;
                }

                public void setUserScore(String userScore) {
                    this.userScore = userScore;
                }

                public void setVideoAnalysis(String videoAnalysis) {
                    this.videoAnalysis = videoAnalysis;
                }

                public void setVideoAnalysisId(String videoAnalysisId) {
                    this.videoAnalysisId = videoAnalysisId;
                }

                public void setVideoCoverUrl(String videoCoverUrl) {
                    this.videoCoverUrl = videoCoverUrl;
                }

                public void setWeight(int weight) {
                    this.weight = weight;
                }

                /**
                 * A knowledge point linked to a question. It does not implement MultiItemEntity and so has no
                 * item type.
                 */
                public static class Knowledge implements Serializable {
                    public static final long serialVersionUID = 7526472295622776147L;

                    /**
                     * knowLedgeId and the other fields below are plain values with defaults of 0
                     * or null. This class does not check or link them.
                     */
                    public int knowLedgeId;
                    public String knowLedgeName;
                    /**
                     * parentChapterName and chapterName are independent strings. Setting one never
                     * updates the other.
                     */
                    public String parentChapterName;
                    /**
                     * yaoQiu, yaoQiuLevel and yaoQiuName are three separate fields. Nothing here
                     * keeps the name consistent with the two numbers.
                     */
                    public int yaoQiu;
                    public int yaoQiuLevel;
                    public String yaoQiuName;
                    public String chapterName;
                    /**
                     * Kept as text, so comparing page numbers as strings orders "10" before "9".
                     */
                    public String pageNum;

                    public String getChapterName() {
                        return chapterName;
                    }

                    public int getKnowLedgeId() {
                        return knowLedgeId;
                    }

                    public String getKnowLedgeName() {
                        return knowLedgeName;
                    }

                    public String getPageNum() {
                        return pageNum;
                    }

                    public String getParentChapterName() {
                        return parentChapterName;
                    }

                    public int getYaoQiu() {
                        return yaoQiu;
                    }

                    public int getYaoQiuLevel() {
                        return yaoQiuLevel;
                    }

                    public String getYaoQiuName() {
                        return yaoQiuName;
                    }

                    public void setChapterName(String chapterName) {
                        this.chapterName = chapterName;
                    }

                    public void setKnowLedgeId(int knowLedgeId) {
                        this.knowLedgeId = knowLedgeId;
                    }

                    public void setKnowLedgeName(String knowLedgeName) {
                        this.knowLedgeName = knowLedgeName;
                    }

                    public void setPageNum(String pageNum) {
                        this.pageNum = pageNum;
                    }

                    public void setParentChapterName(String parentChapterName) {
                        this.parentChapterName = parentChapterName;
                    }

                    public void setYaoQiu(int yaoQiu) {
                        this.yaoQiu = yaoQiu;
                    }

                    public void setYaoQiuLevel(int yaoQiuLevel) {
                        this.yaoQiuLevel = yaoQiuLevel;
                    }

                    public void setYaoQiuName(String yaoQiuName) {
                        this.yaoQiuName = yaoQiuName;
                    }
                }
            }

            /**
             * Three independent strings. No method here combines them or checks that any of them
             * is set, so each may be null.
             */
            public static class QuestionArrBean implements Serializable {
                public static final long serialVersionUID = 7526472295622776147L;
                public String returnMaterial;
                public String returnOption;
                public String returnQuestion;

                public String getReturnMaterial() {
                    return returnMaterial;
                }

                public String getReturnOption() {
                    return returnOption;
                }

                public String getReturnQuestion() {
                    return returnQuestion;
                }

                public void setReturnMaterial(String returnMaterial) {
                    this.returnMaterial = returnMaterial;
                }

                public void setReturnOption(String returnOption) {
                    this.returnOption = returnOption;
                }

                public void setReturnQuestion(String returnQuestion) {
                    this.returnQuestion = returnQuestion;
                }
            }

            /**
             * Holds scoring numbers with mixed types. itemScore is a double and can keep a value
             * such as 0.5, while ruleScore and errorScore are ints and hold whole numbers only.
             */
            public static class ScoreRulesBean implements Serializable {

                public static final long serialVersionUID = 7526472295622776147L;

                public int ruleScore;
                public int scoreRulesType;
                public double itemScore;
                public int errorScore;
                /**
                 * Set separately from the owning question's examId. Nothing here keeps the two
                 * equal.
                 */
                public int examId;

                public int getErrorScore() {
                    return errorScore;
                }

                public int getExamId() {
                    return examId;
                }

                public double getItemScore() {
                    return itemScore;
                }

                public int getRuleScore() {
                    return ruleScore;
                }

                public int getScoreRulesType() {
                    return scoreRulesType;
                }

                public void setErrorScore(int errorScore) {
                    this.errorScore = errorScore;
                }

                public void setExamId(int examId) {
                    this.examId = examId;
                }

                public void setItemScore(double itemScore) {
                    this.itemScore = itemScore;
                }

                public void setRuleScore(int ruleScore) {
                    this.ruleScore = ruleScore;
                }

                public void setScoreRulesType(int scoreRulesType) {
                    this.scoreRulesType = scoreRulesType;
                }
            }

            /**
             * A group of per-question counters, all plain ints that start at 0. This class only
             * stores them and never increments or recomputes any count.
             */
            public static class ExamNewStatsBean implements Serializable {
                public static final long serialVersionUID = 7526472295622776147L;
                public int analysisNum;
                public int examDoNum;
                public int examErrorNum;
                public int examFavNum;
                public int examId;
                public int examRightNum;
                /**
                 * A third copy of this flag beside the ones in SourceDataBean and SubQuestionBean.
                 * Each copy is set on its own.
                 */
                public boolean isCloseError;
                /**
                 * An int, so it can hold values only up to 2147483647; no conversion to or from
                 * any date type happens in this class.
                 */
                public int lastDate;
                public String maxWrongAnswer;
                public int noteNum;
                public int oldExamId;
                public int recId;

                public int getAnalysisNum() {
                    return analysisNum;
                }

                public int getExamDoNum() {
                    return examDoNum;
                }

                public int getExamErrorNum() {
                    return examErrorNum;
                }

                public int getExamFavNum() {
                    return examFavNum;
                }

                public int getExamId() {
                    return examId;
                }

                public int getExamRightNum() {
                    return examRightNum;
                }

                public int getLastDate() {
                    return lastDate;
                }

                public String getMaxWrongAnswer() {
                    return maxWrongAnswer;
                }

                public int getNoteNum() {
                    return noteNum;
                }

                public int getOldExamId() {
                    return oldExamId;
                }

                public int getRecId() {
                    return recId;
                }

                public boolean isIsCloseError() {
                    return isCloseError;
                }

                public void setAnalysisNum(int analysisNum) {
                    this.analysisNum = analysisNum;
                }

                public void setExamDoNum(int examDoNum) {
                    this.examDoNum = examDoNum;
                }

                public void setExamErrorNum(int examErrorNum) {
                    this.examErrorNum = examErrorNum;
                }

                public void setExamFavNum(int examFavNum) {
                    this.examFavNum = examFavNum;
                }

                public void setExamId(int examId) {
                    this.examId = examId;
                }

                public void setExamRightNum(int examRightNum) {
                    this.examRightNum = examRightNum;
                }

                public void setIsCloseError(boolean isCloseError) {
                    this.isCloseError = isCloseError;
                }

                public void setLastDate(int lastDate) {
                    this.lastDate = lastDate;
                }

                public void setMaxWrongAnswer(String maxWrongAnswer) {
                    this.maxWrongAnswer = maxWrongAnswer;
                }

                public void setNoteNum(int noteNum) {
                    this.noteNum = noteNum;
                }

                public void setOldExamId(int oldExamId) {
                    this.oldExamId = oldExamId;
                }

                public void setRecId(int recId) {
                    this.recId = recId;
                }
            }
        }
    }

    /**
     * Leaves id, sign, examType, times and list null and index 0. Any two beans built this way and
     * never given a sign are equal, and each hashes to 31, since Objects.hash over a single null
     * gives 31 * 1 + 0.
     */
    public DailyBean(){

    }

    // two beans are equal when their signs match
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class on both sides, not instanceof, so a subclass instance
        // never equals a DailyBean, which keeps the relation symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        // The cast cannot fail, because the class check just above has already matched.
        DailyBean bean = (DailyBean) o;
        // Objects.equals treats two null signs as equal and never calls equals on a null. For
        // example, signs "a" and "a" are equal, while "a" and null are not.
        return Objects.equals(sign, bean.sign);
    }

    @Override
    public int hashCode() {
        // Uses only sign, matching equals, so equal beans always hash alike. Objects.hash(sign)
        // equals 31 + sign.hashCode(); for example, sign "a" gives 31 + 97 = 128.
        return Objects.hash(sign);
    }
}
