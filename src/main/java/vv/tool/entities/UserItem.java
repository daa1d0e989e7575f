/*
 * Same six fields as UserInfo, all at Java defaults.
 */
package vv.tool.entities;

public class UserItem {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public String content;
}
