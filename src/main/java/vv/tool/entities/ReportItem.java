/*
 * Five-field holder matching ReportInfo; strings null, time zero by default.
 */
package vv.tool.entities;

public class ReportItem {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
}
