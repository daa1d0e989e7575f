/*
 * Six public fields, five strings and a long time, none initialized.
 */
package vv.tool.entities;

public class EventDetail {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public String content;
}
