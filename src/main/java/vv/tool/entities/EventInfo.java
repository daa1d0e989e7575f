/*
 * Plain holder with the same six fields as EventDetail.
 */
package vv.tool.entities;

public class EventInfo {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public String content;
}
