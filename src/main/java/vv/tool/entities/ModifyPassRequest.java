/*
 * Request holder of seven public fields with no validation of any value.
 */
package vv.tool.entities;

public class ModifyPassRequest {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public String content;
    public String url;
}
