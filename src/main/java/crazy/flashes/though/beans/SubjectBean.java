/*
 * Holds one subject with a boxed Long id, a name, a list of SubjectListBean children and a
 * selection flag, exposed through public fields and accessors.
 */
package crazy.flashes.though.beans;

import java.io.Serializable;
import java.util.List;

public class SubjectBean implements Serializable {

    public static final long serialVersionUID = -7774946867267854140L;
    /**
     * id is a Long, so it may be null; unboxing a null id into a long throws NullPointerException.
     */
    public Long id;
    public String name;
    public List<SubjectListBean> subject_list;
    public boolean isSelect;

    public SubjectBean(Long id, String name, List<SubjectListBean> subject_list, boolean isSelect) {
        this.id = id;
        this.name = name;
        this.subject_list = subject_list;
        this.isSelect = isSelect;
    }

    public SubjectBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getIsSelect() {
        return this.isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SubjectListBean> getSubject_list() {
        return this.subject_list;
    }

    public void setSubject_list(List<SubjectListBean> subject_list) {
        this.subject_list = subject_list;
    }

    /**
     * isSelect and getIsSelect read the same field, and setSelect and setIsSelect both write it,
     * so setSelect(true) makes getIsSelect() return true.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
