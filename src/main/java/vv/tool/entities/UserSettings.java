/*
 * Six common fields plus an int count that starts at zero.
 */
package vv.tool.entities;

public class UserSettings {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public String content;
    public int count;
}
