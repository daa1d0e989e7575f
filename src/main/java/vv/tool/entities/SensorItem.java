/*
 * Six-field holder matching SensorDetail, with nothing preset.
 */
package vv.tool.entities;

public class SensorItem {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public String content;
}
