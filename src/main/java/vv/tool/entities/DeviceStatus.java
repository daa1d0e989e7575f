/*
 * Like DeviceSettings but holds a short eventType in place of status; all fields default to null
 * or zero.
 */
package vv.tool.entities;

public class DeviceStatus  {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public short eventType;
    public String content;
    public String url;
    public String extra;
}
