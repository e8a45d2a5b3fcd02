/*
 * Holds the plan list that VipActivity parses with Gson; each plan here carries only its level.
 */
package crazy.flashes.though.beans;

import java.util.List;

/** Membership plans. */
public class VipBean {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        public int level;

        public int getLevel() {
            return level;
        }
    }
}
