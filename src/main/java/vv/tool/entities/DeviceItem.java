/*
 * Element type of ChildList.items; unlike most holders here, value, title and content are ints.
 */
package vv.tool.entities;

public class DeviceItem {
    public String id;
    public long time;
    public int value;
    public int count;
    public int title;
    public int content;
    public String name;
}
