/*
 * Wraps a list of papers, each with an id, a title, a join count and a flag the client sets
 * itself. The items are Serializable, so a single paper can travel in an Intent or Bundle.
 */
package crazy.flashes.though.beans;

import java.io.Serializable;
import java.util.List;

/** Past papers and mock papers. */
public class HistoryExamBean {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        public static final long serialVersionUID = 1L;
        public int id;
        public String title;
        public int join_times;
        /** Client-side: a saved, unfinished attempt exists. */
        public boolean have;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getJoin_times() {
            return join_times;
        }

        public boolean isHave() {
            return have;
        }

        /**
         * This is the only setter, since this flag alone is the client's to change.
         */
        public void setHave(boolean have) {
            this.have = have;
        }
    }
}
