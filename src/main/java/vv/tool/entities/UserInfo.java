/*
 * Six public fields with no logic; same shape as UserItem.
 */
package vv.tool.entities;

public class UserInfo {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public String content;
}
