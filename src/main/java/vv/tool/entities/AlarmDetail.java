/*
 * Plain public-field holder; id, name, value, title and content start null, time zero.
 */
package vv.tool.entities;

public class AlarmDetail {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public String content;
}
