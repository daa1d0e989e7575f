/*
 * Five public fields, none preset; like StatusInfo without count.
 */
package vv.tool.entities;

public class StatusItem {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
}
