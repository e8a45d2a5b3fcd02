/*
 * Holds three independent unread flags as public booleans, each false until set, with an is/set
 * pair per flag that touches only its own field.
 */
package crazy.flashes.though.beans;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, Java derives one from the class shape, so changing the fields
 * changes it.
 */
public class MsgStatus implements Serializable {

    public boolean unread_status;
    public boolean article_unread_status;
    public boolean push_unread_status;

    public boolean isUnread_status() {
        return unread_status;
    }

    public void setUnread_status(boolean unread_status) {
        this.unread_status = unread_status;
    }

    public boolean isArticle_unread_status() {
        return article_unread_status;
    }

    public void setArticle_unread_status(boolean article_unread_status) {
        this.article_unread_status = article_unread_status;
    }

    public boolean isPush_unread_status() {
        return push_unread_status;
    }

    public void setPush_unread_status(boolean push_unread_status) {
        this.push_unread_status = push_unread_status;
    }
}
