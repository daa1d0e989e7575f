/*
 * Mutable record of public fields with no behaviour; strings start null, time and count start
 * zero.
 */
package vv.tool.entities;

public class AccountInfo {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public String content;
    public int count;
    public String url;
}
