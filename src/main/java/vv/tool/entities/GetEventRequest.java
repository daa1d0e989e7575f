/*
 * Request holder adding an int eventType, zero by default, to six common fields.
 */
package vv.tool.entities;

public class GetEventRequest {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public String content;
    public int eventType;
}
