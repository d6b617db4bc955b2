// Stand-in for Koin's org.koin.core.module.Module (renamed tree.TreeNode): children are the included modules.
package tree;

import java.util.ArrayList;
import java.util.List;

public final class TreeNode {
    public final List<TreeNode> children = new ArrayList<>();
}
