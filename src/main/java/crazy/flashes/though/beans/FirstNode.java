package crazy.flashes.though.beans;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * Top-level expandable node whose children are the BaseNode items passed in. It always starts
 * collapsed.
 */
public class FirstNode extends BaseExpandNode {
    public String question;
    public List<BaseNode> childNode;

    public FirstNode(List<BaseNode> childNode, String question) {
        this.childNode = childNode;
        this.question = question;
        // Collapsed on creation, so the children are not shown until the node is expanded.
        setExpanded(false);
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public String getTitle() {
        return this.question;
    }
}
