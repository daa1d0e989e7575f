/*
 * Same fields as DeviceConfig in the same order; all start at Java defaults.
 */
package vv.tool.entities;

public class DeviceRecord {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public short status;
    public String content;
    public String url;
}
