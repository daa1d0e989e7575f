/*
 * Five public fields; strings null and time zero until set.
 */
package vv.tool.entities;

public class SessionItem {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
}
