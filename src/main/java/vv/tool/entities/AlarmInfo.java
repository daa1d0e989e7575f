/*
 * Same fields as AlarmDetail without content; all public and unvalidated.
 */
package vv.tool.entities;

public class AlarmInfo {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
}
