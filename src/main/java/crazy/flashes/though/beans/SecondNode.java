/*
 * Holds the title text shown for one answer node and reports no child nodes, so a node tree never
 * expands below it.
 */
package crazy.flashes.though.beans;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/** The answer under a FirstNode question: a leaf. */
public class SecondNode extends BaseNode {

    public String title;

    public SecondNode(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
