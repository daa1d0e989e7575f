/*
 * Five public fields with no behaviour; strings start null, time zero.
 */
package vv.tool.entities;

public class NoticeInfo {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
}
