/*
 * Five public fields: id, a long time, name, value and title.
 */
package vv.tool.entities;

public class TimerInfo {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
}
