/*
 * Request holder with an int count and a url besides the common fields.
 */
package vv.tool.entities;

public class SetListRequest {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public int count;
    public String url;
}
