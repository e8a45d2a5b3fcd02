/*
 * Holds one material's details: its text, image, prices and whether it can be bought, plus
 * recommended materials in the same item shape as MaterialBean's list. Both the wrapper and the
 * detail are Serializable, so the whole result can be passed between screens.
 */
package crazy.flashes.though.beans;

import java.io.Serializable;
import java.util.List;

/** product/getMaterialInfo. */
public class MaterialInfoBean implements Serializable {

    public static final long serialVersionUID = 1L;
    public ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        public static final long serialVersionUID = 1L;
        public int id;
        public String name;
        public String description;
        public String image;
        public String content;
        /**
         * Prices are kept as Strings. Checking share_price against "0" is therefore a text
         * compare, and a value such as "0.00" would not match it.
         */
        public String selling_price;
        /** "0" while no share discount is had. */
        public String share_price;
        /** 1: can be bought and is not owned. */
        public int support_buy;
        public List<MaterialBean.ListBean> recommend_list;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public String getContent() {
            return content;
        }

        public String getSelling_price() {
            return selling_price;
        }

        public String getShare_price() {
            return share_price;
        }

        public int getSupport_buy() {
            return support_buy;
        }

        public List<MaterialBean.ListBean> getRecommend_list() {
            return recommend_list;
        }
    }
}
