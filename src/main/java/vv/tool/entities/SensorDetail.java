/*
 * Five strings and a long time; same shape as SensorItem.
 */
package vv.tool.entities;

public class SensorDetail {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public String content;
}
