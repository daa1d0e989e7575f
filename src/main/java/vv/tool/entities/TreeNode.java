/*
 * Recursive tree node: children holds further TreeNodes, items holds ConfigItem entries; both
 * lists start null.
 */
package vv.tool.entities;

import java.util.ArrayList;

public class TreeNode {
    public String name;
    public boolean enabled;
    public String value;
    public int count;
    public ArrayList<TreeNode> children;
    public ArrayList<ConfigItem> items;
}
