/*
 * Five public fields with no logic; strings null and time zero on construction.
 */
package vv.tool.entities;

public class CheckUserRequest {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
}
