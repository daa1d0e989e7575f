/*
 * Like MessageInfo without content; five public fields, none preset.
 */
package vv.tool.entities;

public class MessageItem {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
}
