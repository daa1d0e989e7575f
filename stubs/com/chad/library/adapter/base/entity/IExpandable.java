// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), not served: a row with sub rows.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** Depth of the row in the tree, 0 for top rows. */
    int getLevel();
}
