/*
 * Seven public fields shaped like the email reset requests.
 */
package vv.tool.entities;

public class ResetPassSmsRequest {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public String content;
    public String url;
}
