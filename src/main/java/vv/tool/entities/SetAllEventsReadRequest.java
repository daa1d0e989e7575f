/*
 * Request holder of five public fields with no behaviour.
 */
package vv.tool.entities;

public class SetAllEventsReadRequest {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
}
