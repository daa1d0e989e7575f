/*
 * Event holder with an int eventType alongside strings and a long time.
 */
package vv.tool.entities;

public class DeviceEvent {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public int eventType;
    public String url;
}
