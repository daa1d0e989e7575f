/*
 * Plain holder identical in fields to CameraDetail; time is a long, the rest strings.
 */
package vv.tool.entities;

public class CameraInfo {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public String content;
}
