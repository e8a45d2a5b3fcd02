/*
 * Holds one answer's text and a selected flag; the fields are public, so the accessors and direct
 * field writes change the same state.
 */
package crazy.flashes.though.beans;

public
class AnswerBean {
	public String answer;
	public boolean isSelect;

	public
	AnswerBean(String answer, boolean isSelect) {
		this.answer = answer;
		this.isSelect = isSelect;
	}

	public
	String getAnswer() {
		return answer;
	}

	public
	boolean isSelect() {
		return isSelect;
	}

	public
	void setAnswer(String answer) {
		this.answer = answer;
	}

	public
	void setSelect(boolean select) {
		isSelect = select;
	}
}
