package crazy.flashes.though.beans;

import java.util.List;

/** misc/getArticleList. */
public class ArtBean {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        public String id;
        public String title;
        public String create_time;
        public String image;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getImage() {
            return image;
        }
    }
}
