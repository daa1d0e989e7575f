/*
 * Request holder of seven public fields, shaped exactly like ResetPassEmailV2Request.
 */
package vv.tool.entities;

public class ResetPassEmailRequest {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public String content;
    public String url;
}
