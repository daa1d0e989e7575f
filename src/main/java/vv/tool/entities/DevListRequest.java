/*
 * Request-shaped holder of six public fields; strings null, time zero initially.
 */
package vv.tool.entities;

public class DevListRequest {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public String content;
}
