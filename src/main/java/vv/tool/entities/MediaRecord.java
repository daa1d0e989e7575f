/*
 * Same seven fields as MediaDetail, all default-initialized.
 */
package vv.tool.entities;

public class MediaRecord {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public String content;
    public String url;
}
