/*
 * Same eight fields as UserDetail in the same order; no behaviour.
 */
package vv.tool.entities;

public class UserRecord {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public short status;
    public String content;
    public String url;
}
