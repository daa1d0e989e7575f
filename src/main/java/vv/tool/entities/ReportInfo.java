/*
 * Five public fields with no logic; same shape as ReportItem.
 */
package vv.tool.entities;

public class ReportInfo {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
}
