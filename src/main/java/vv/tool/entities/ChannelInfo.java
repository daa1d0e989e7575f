/*
 * Element type of CamSubList.items; six strings, all null by default.
 */
package vv.tool.entities;

public class ChannelInfo {
    public String id;
    public String name;
    public String value;
    public String title;
    public String content;
    public String url;
}
