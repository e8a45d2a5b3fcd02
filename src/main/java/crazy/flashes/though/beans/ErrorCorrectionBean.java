package crazy.flashes.though.beans;

/** One reason offered when a question is reported. */
public class ErrorCorrectionBean {

    public String str;
    public boolean select;

    public ErrorCorrectionBean(String str, boolean select) {
        this.str = str;
        this.select = select;
    }

    public String getStr() {
        return str;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
