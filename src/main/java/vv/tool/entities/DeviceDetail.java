/*
 * Adds an int count to the fields DeviceConfig has; no values are preset.
 */
package vv.tool.entities;

public class DeviceDetail {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public short status;
    public String content;
    public int count;
    public String url;
}
