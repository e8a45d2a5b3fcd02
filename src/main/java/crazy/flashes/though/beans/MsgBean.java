/*
 * Holds the pushed message list. Each item has an id, a title, a short description, its last push
 * time as text, and the page address kept in content.
 */
package crazy.flashes.though.beans;

import java.util.List;

/** misc/getPushList. */
public class MsgBean {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        public int id;
        public String title;
        public String description;
        /**
         * The time stays the text that was sent; nothing here parses it.
         */
        public String last_push_time;
        /** Address of the message page. */
        public String content;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getLast_push_time() {
            return last_push_time;
        }

        public String getContent() {
            return content;
        }
    }
}
