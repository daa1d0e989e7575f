/*
 * Device holder mixing strings, a long time and a short status, all default-initialized.
 */
package vv.tool.entities;

public class DeviceConfig {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public short status;
    public String content;
    public String url;
}
