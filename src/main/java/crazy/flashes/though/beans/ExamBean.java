/*
 * Models one exam record as mutable, serializable data. An ExamBean carries an id, an index, a
 * sign string, a type string, a Long times value and a list of ListBean entries. Any entry may be
 * a SourceDataBean, which carries a full question with its stats, scoring rules, knowledge points
 * and sub-questions. Apart from plain get and set, the code does two things: equality rests on
 * sign alone, and getItemType gives each entry a row type for the multi-item adapters of the
 * com.chad.library adapter library. Nothing checks nulls or ranges, so callers may fill the fields
 * directly or through setters in any order.
 */
package crazy.flashes.though.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Equality and hashing depend only on sign. Two beans with the same sign but a different id, index
 * or list count as one element in a HashSet and as one key in a HashMap.
 */
public class ExamBean implements Serializable {
	/**
	 * Int type codes with gaps: 5, 6, 8, 9 and 10 have no constant. They are ints, like the
	 * examType that SourceDataBean and SubQuestionBean return from getItemType. ExamBean's own
	 * examType is a String and is never compared to them in this class. A plain ListBean reports
	 * type 0, the same value as SHEET.
	 */
	public static final int
			SHEET = 0,
			TEST_SIMPLE = 1,
			TEST_MULTI = 2,
			TEST_UNCERTAIN_MULTI = 3,
			JUDGE = 4,
			SHORT = 7,
            JUDGEAb=11
    ;
    /**
     * A fixed UID keeps older serialized ExamBean objects readable after fields are added or
     * removed. Java serialization then gives new fields their defaults and drops data for fields
     * that no longer exist, instead of throwing InvalidClassException.
     */
    public static final long serialVersionUID = 1730892643996252214L;
    /**
     * Held as a String, unlike the int examType of the nested question beans, so it cannot be
     * matched against the int constants above without parsing.
     */
    public String examType;
    public int index;
    /**
     * Null for a bean built with the no-arg constructor. Elements may be plain ListBean or
     * SourceDataBean instances, which can be told apart by getItemType or instanceof.
     */
    public List<ListBean> list;
    /**
     * The only field that equals and hashCode read; id, index, times, examType and list play no
     * part in identity.
     */
    public String sign;
    /**
     * A boxed Long, so it can be null, and unboxing a null into a long throws
     * NullPointerException.
     */
    public Long times;
    public Long id;

    /**
     * Stores every argument as given. The list reference is kept, not copied, so later changes to
     * the caller's list show up in this bean.
     */
    public ExamBean(Long id, int index, String sign, String examType, Long times, List<ListBean> list) {
		this.id = id;
		this.index = index;
		this.sign = sign;
		this.examType=examType;
		this.times = times;
		this.list = list;
	}

	/**
	 * Leaves every field at its default: null for the boxed and reference fields and 0 for index.
	 */
	public ExamBean() {}

	/**
	 * Uses getClass rather than instanceof, so a subclass instance never equals a plain ExamBean
	 * even with the same sign, which keeps the relation symmetric. Two beans whose sign is null
	 * are equal, because Objects.equals treats two nulls as equal.
	 */
	@Override
	public boolean equals(Object obj) {
    	// Example: beans with id 1 and id 2, both signed "a", give true; signs "a" and null give
    	// false without throwing.
    	return this == obj || (
    	        obj != null && ExamBean.class == obj.getClass()
                && Objects.equals(sign, ((ExamBean) obj).sign));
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
    /**
     * Returns the stored list itself, so a caller that modifies it changes this bean.
     */
    public List<ListBean> getList() {
        return list;
    }
	public String getSign() {
		return sign;
	}

	public Long getTimes() {
		return times;
	}

	/**
	 * Hashes sign alone so it agrees with equals. Objects.hash wraps sign in a one-element array,
	 * which gives 31 plus the hash of sign, and exactly 31 when sign is null.
	 */
	@Override
	public int hashCode() {
        return Objects.hash(sign);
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

	/**
	 * Changes the bean's identity for equals and hashCode. Remove the bean from any HashSet or
	 * HashMap before calling this and add it back afterwards, or lookups will search under the old
	 * hash and miss it.
	 */
	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setTimes(Long times) {
		this.times = times;
	}

	/**
	 * One entry of an exam's list. It implements MultiItemEntity so a multi-type adapter can ask
	 * each entry for its row type. A plain ListBean answers 0, while its subclass SourceDataBean
	 * answers with its own examType.
	 */
	public static class ListBean implements Serializable,MultiItemEntity {
		/**
		 * Every class nested here uses this same UID value. Each class's UID is checked separately
		 * during serialization, so sharing the value causes no clash.
		 */
		public static final long serialVersionUID = 7526472295622776147L;
		public String create_time;
		public int id;
		public int question_id;
		public int question_sub_id;
		/**
		 * Typed with the SubQuestionBean nested in DailyBean, a different class from the
		 * SubQuestionBean declared further down in this file, so an instance of one cannot be
		 * assigned to a variable of the other.
		 */
		public DailyBean.ListBean.SourceDataBean.SubQuestionBean source_data;

		public String getCreate_time() {
			return create_time;
		}

		public int getId() {
			return id;
		}

		public int getQuestion_id() {
			return question_id;
		}

		public int getQuestion_sub_id() {
			return question_sub_id;
		}

		public DailyBean.ListBean.SourceDataBean.SubQuestionBean getSource_data() {
			return source_data;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setQuestion_id(int question_id) {
			this.question_id = question_id;
		}

		public void setQuestion_sub_id(int question_sub_id) {
			this.question_sub_id = question_sub_id;
		}

		public void setSource_data(DailyBean.ListBean.SourceDataBean.SubQuestionBean source_data) {
			this.source_data = source_data;
		}

		/**
		 * Fixed at 0, the value of SHEET, for any ListBean that is not a SourceDataBean. An entry
		 * that needs another row type must be a SourceDataBean with examType set.
		 */
		@Override
		public int getItemType() {
			return 0;
		}

		/**
		 * Extends its own enclosing class ListBean, so it inherits create_time, id, question_id,
		 * question_sub_id and source_data and can sit in ExamBean's List<ListBean>. Being static,
		 * it needs no outer ListBean instance. Declaring Serializable and MultiItemEntity again
		 * changes nothing, since ListBean already implements both. Serialization writes the
		 * inherited ListBean fields as well as the ones declared here.
		 */
		public static class SourceDataBean extends ListBean implements Serializable, MultiItemEntity{
			/**
			 * Static, so it hides ListBean's field rather than overriding it. Serialization reads
			 * the UID of each class in the hierarchy on its own.
			 */
			public static final long serialVersionUID = 7526472295622776147L;

			public String analysis;
			public String answer;
			public int classId;
			public String className;
			public int collect_status;
			public String content;
			public int deNums;
			public int diggDown;
			public int diggUp;
			public int discussCount;
			public int errorCount;
			public int examId;
			/**
			 * ExamNewStatsBean, QuestionArrBean and ScoreRulesBean are nested in this class, and
			 * SubQuestionBean names the same classes. One instance can therefore be placed in
			 * either question bean.
			 */
			public ExamNewStatsBean examNewStats;
			/**
			 * getItemType returns this value, so whatever int is stored here selects the entry's
			 * row type; compare it with the type constants on ExamBean.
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
			/**
			 * SubQuestionBean here resolves to the class nested inside SourceDataBean, so question
			 * and sub-question beans share one Knowledge type.
			 */
			public List<SubQuestionBean.Knowledge> knowledge;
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
			public String teacher;
			public int tikuId;
			public int userDeNum;
			public List<Integer> userDeNumStats;
			public String userScore;
			/**
			 * Named user_answer here, while SubQuestionBean names it userAnswer. Code that copies
			 * an answer between the two beans must map one name to the other.
			 */
			public String user_answer;
			public String videoAnalysis;
			public String videoAnalysisId;
			public String videoCoverUrl;
			public int weight;

			/**
			 * Leaves examType at 0, so getItemType reports the same type as a plain ListBean until
			 * setExamType is called.
			 */
			public SourceDataBean() {}

			/**
			 * Example: new SourceDataBean(JUDGE) reports item type 4 from getItemType. The
			 * constants on ExamBean can be used here without qualification because this class is
			 * nested inside it. Nothing limits the value to those constants.
			 */
			public SourceDataBean(int examType) {
				this.examType = examType;
			}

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

			public List<String> getIsSelect() {
				return isSelect;
			}

			/**
			 * Overrides ListBean's fixed 0 and returns examType as stored. A list of ListBean can
			 * therefore mix plain entries of type 0 with question entries of any stored type.
			 */
			@Override
			public int getItemType() {
				return examType;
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

			/**
			 * Boolean getters are named isIs followed by the field name. The public field can also
			 * be read directly, and both give the same value because the getter does nothing else.
			 */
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

			public void setCollect_status(int collect_status) {
				this.collect_status = collect_status;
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

			/**
			 * There is no range check: any int, including codes with no constant such as 5, is
			 * stored and then returned by getItemType.
			 */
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

			/**
			 * A sub-question with nearly the same fields as SourceDataBean, but it does not derive
			 * from ListBean, so it cannot be added to ExamBean's list. It adds subQuestion, names
			 * the answer userAnswer, and has neither collect_status nor the inherited ListBean
			 * fields.
			 */
			public static class SubQuestionBean implements Serializable,MultiItemEntity{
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
				 * getItemType returns this too, so sub-questions get their row type the same way
				 * question entries do.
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
                 * Stored as List<String>, but getSubQuestion returns it as List<?>, so readers get
                 * Object elements and must cast them to String.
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

				/**
				 * Same rule as in SourceDataBean: the item type is the raw examType. This class
				 * declares no constructor, so the type is 0 until setExamType is called.
				 */
				@Override
				public int getItemType() {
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
				 * Returns the stored list object, not a copy, so changes made through it alter
				 * this bean.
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

				/**
				 * Also changes what getItemType returns for this sub-question, since both read the
				 * same field.
				 */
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
				 * A knowledge point attached to a question through the knowledge lists of both
				 * question beans. It is a plain value holder whose setters store values without
				 * any check.
				 */
				public static class Knowledge implements Serializable {
					public static final long serialVersionUID = 7526472295622776147L;

					public String chapterName;
					public int knowLedgeId;
					public String knowLedgeName;
					public String pageNum;
					public String parentChapterName;
					public int yaoQiu;
					public int yaoQiuLevel;
					public String yaoQiuName;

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
			 * Per-question statistics that either question bean can hold through examNewStats. Its
			 * examId is separate from the examId of the question holding it, and nothing here
			 * keeps the two in step.
			 */
			public static class ExamNewStatsBean implements Serializable {
				public static final long serialVersionUID = 7526472295622776147L;
				public int analysisNum;
				public int examDoNum;
				public int examErrorNum;
				public int examFavNum;
				public int examId;
				public int examRightNum;
				public boolean isCloseError;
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

				/**
				 * Separate from the isCloseError flag on the question bean that holds these stats;
				 * setting one does not update the other.
				 */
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

			/**
			 * Three strings returned exactly as set, held through the questionArr field of either
			 * question bean.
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
			 * Scoring settings for a question, held through the scoreRules field of either
			 * question bean.
			 */
			public static class ScoreRulesBean implements Serializable {
				public static final long serialVersionUID = 7526472295622776147L;
				public int errorScore;
				public int examId;
				/**
				 * The only fractional score here; errorScore and ruleScore are ints. Arithmetic
				 * that mixes them with itemScore widens to double, for example ruleScore 2 plus
				 * itemScore 0.5 gives 2.5.
				 */
				public double itemScore;
				public int ruleScore;
				public int scoreRulesType;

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
		}
	}
}
