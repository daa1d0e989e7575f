/*
 * Plain holder of five strings and a long time.
 */
package vv.tool.entities;

public class MessageInfo {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public String content;
}
