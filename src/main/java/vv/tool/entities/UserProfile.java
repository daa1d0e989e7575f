/*
 * Six common fields plus a url string; nothing is validated.
 */
package vv.tool.entities;

public class UserProfile {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public String content;
    public String url;
}
