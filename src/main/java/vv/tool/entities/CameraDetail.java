/*
 * Six public fields matching CameraInfo field for field; nothing is initialized.
 */
package vv.tool.entities;

public class CameraDetail {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public String content;
}
