/*
 * Wraps a list of DailyBean.ListBean.SourceDataBean entries as sub-questions; the fixed
 * serialVersionUID keeps the serialized form's ID stable while the shape stays compatible.
 */
package crazy.flashes.though.beans;

import java.io.Serializable;
import java.util.List;

public class MultiDailyBean implements Serializable {

    public static final long serialVersionUID = -7206947934909492181L;
    public List<DailyBean.ListBean.SourceDataBean> subQuestion;

    public List<DailyBean.ListBean.SourceDataBean> getSubQuestion() {
        return subQuestion;
    }

    public void setSubQuestion(List<DailyBean.ListBean.SourceDataBean> subQuestion) {
        this.subQuestion = subQuestion;
    }
}
