/*
 * Holds one help tab: its name and a list of question and answer pairs. Each pair is a plain
 * holder read through getters, and nothing here guards against a null list.
 */
package crazy.flashes.though.beans;

import java.util.List;

/** misc/getHelpList: one tab of questions and answers. */
public class HelpBean {

    public String name;
    public List<ItemBean> item;

    public String getName() {
        return name;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public static class ItemBean {
        public String question;
        public String answer;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
