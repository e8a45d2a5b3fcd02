/*
 * Builds a two-level tree adapter: the constructor registers a first-level and a second-level node
 * provider, and getItemType tells the base adapter which view type each node in the flattened list
 * takes.
 */
package crazy.flashes.though.ui.adapter.help;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import crazy.flashes.though.beans.FirstNode;
import crazy.flashes.though.beans.SecondNode;

import app.ui.node.FirstLevelNodeProvider;
import app.ui.node.SecondLevelNodeProvider;

import java.util.List;

public class HelpAdapter extends BaseNodeAdapter {


    public HelpAdapter() {
        super();
        this.addNodeProvider(new FirstLevelNodeProvider());
        this.addNodeProvider(new SecondLevelNodeProvider());
    }

    @Override
    public int getItemType(List<? extends BaseNode> list, int i) {
        BaseNode baseNode = list.get(i);
        // FirstNode maps to type 1, SecondNode to type 2, and any other node, null included, to
        // -1.
        if (baseNode instanceof FirstNode) {
            return  1;
        } else if (baseNode instanceof SecondNode) {
            return 2;
        }
        return -1;
    }
}
