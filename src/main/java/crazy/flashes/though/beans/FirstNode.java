package crazy.flashes.though.beans;

import d.c.a.a.a.e.c.a_2;
import d.c.a.a.a.e.c.b_2;

import java.util.List;

/**
 * Top-level expandable node whose children are the b_2 items passed in. It always starts
 * collapsed.
 */
public class FirstNode extends a_2 {
    public String question;
    public List<b_2> childNode;

    public FirstNode(List<b_2> childNode, String question) {
        this.childNode = childNode;
        this.question = question;
        // Collapsed on creation, so the children are not shown until the node is expanded.
        setExpanded(false);
    }

    @Override
    public List<b_2> getChildNode() {
        return childNode;
    }

    public String getTitle() {
        return this.question;
    }
}
