/*
 * Mixes strings, a long time and a short status; there is no content field.
 */
package vv.tool.entities;

public class MediaItem {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public short status;
    public String url;
}
