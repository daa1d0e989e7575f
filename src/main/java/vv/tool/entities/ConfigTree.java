/*
 * Root of a configuration tree: TreeNode children may nest further, beside flat ConfigItem
 * entries.
 */
package vv.tool.entities;

import java.util.ArrayList;

public class ConfigTree {
    public short status;
    public String name;
    public boolean enabled;
    public ArrayList<TreeNode> nodes;
    public ArrayList<ConfigItem> items;
}
