/*
 * Holds a list of materials, each with an id, name, view count, description and image, plus a
 * client flag for the purchase tag. The items are Serializable, so one can be passed in an Intent,
 * and MaterialInfoBean reuses this item type for its recommendations.
 */
package crazy.flashes.though.beans;

import java.io.Serializable;
import java.util.List;

/** product/getMaterialList and getMaterialListPurchased. */
public class MaterialBean {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        public static final long serialVersionUID = 1L;
        public int id;
        public String name;
        /**
         * Kept as a String, not a number, so it is shown as given.
         */
        public String view_times;
        public String description;
        public String image;
        /** Client-side: shows the purchase tag. */
        public boolean visible;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getView_times() {
            return view_times;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }
}
