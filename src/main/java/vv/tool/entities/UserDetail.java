/*
 * Holder with a short status among eight public fields, none preset.
 */
package vv.tool.entities;

public class UserDetail {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public short status;
    public String content;
    public String url;
}
