/*
 * Same seven fields as GetCamAlertRequest, including url; no defaults or checks.
 */
package vv.tool.entities;

public class GetCamNewEventRequest {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public String content;
    public String url;
}
