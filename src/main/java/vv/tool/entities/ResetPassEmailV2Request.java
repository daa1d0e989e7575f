/*
 * Field-for-field match of ResetPassEmailRequest; nothing is initialized or validated.
 */
package vv.tool.entities;

public class ResetPassEmailV2Request {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public String content;
    public String url;
}
