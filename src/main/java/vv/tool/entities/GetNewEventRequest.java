/*
 * Six public fields with no behaviour; time is a long, the rest strings.
 */
package vv.tool.entities;

public class GetNewEventRequest {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public String content;
}
