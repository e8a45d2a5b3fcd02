/*
 * Holds one subject with a client-side selection flag. Identity is the id alone, so lookups in
 * lists and sets ignore the flag.
 */
package crazy.flashes.though.beans;

import java.io.Serializable;

/**
 * One subject of an exam type (SubjectBean.subject_list). Equal by id: the selection flag is the
 * client's own.
 */
public class SubjectListBean implements Serializable {

    public static final long serialVersionUID = 1L;
    public int id;
    public String name;
    public boolean isSelect;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * For example, two beans with id 3, one selected and one not, are equal, so contains or remove
     * finds either one.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof SubjectListBean && ((SubjectListBean) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
