/*
 * Request holder of seven public fields; strings null and time zero by default.
 */
package vv.tool.entities;

public class GetCamAlertRequest {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public String content;
    public String url;
}
