/*
 * Five common fields plus an int count starting at zero.
 */
package vv.tool.entities;

public class StatusInfo {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public int count;
}
