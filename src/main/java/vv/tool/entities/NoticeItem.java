/*
 * Four-field holder: id, a long time, name and value.
 */
package vv.tool.entities;

public class NoticeItem {
    public String id;
    public long time;
    public String name;
    public String value;
}
