/*
 * Defines a copyable tree node that exposes its head, root, children, extras, default entries and
 * request method, and answers typed Query objects through query.
 */
package o;

import java.util.Collection;
import java.util.List;

public interface TreeNode extends ElementBase, ElementSource, SelfTyped<TreeNode> {
    TreeNode copy();

    <V> V query(Query<V> query);

    List<DefaultEntry> getDefaultEntries();

    ChildElement getHead();

    boolean isEmpty();

    Collection<? extends TreeNode> getAllChildren();

    List<ChildElement> getChildren();

    List<ExtraEntry> getExtras();

    ChildElement getRoot();

    public interface Query<V> {
    }

    RequestMethod getRequestMethod();
}
