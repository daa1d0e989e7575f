/*
 * Pairs a count with a DeviceItem list; count is set separately, not taken from the list size.
 */
package vv.tool.entities;

import java.util.ArrayList;

public class ChildList {
    public int count;
    public ArrayList<DeviceItem> items;
}
