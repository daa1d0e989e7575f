/*
 * DeviceRecord's fields plus an extra string; status is a short, time a long, nothing preset.
 */
package vv.tool.entities;

public class DeviceSettings  {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public short status;
    public String content;
    public String url;
    public String extra;
}
