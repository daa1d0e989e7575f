/*
 * Four strings and a long time, none initialized.
 */
package vv.tool.entities;

public class SensorRecord {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
}
