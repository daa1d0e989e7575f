/*
 * Same six fields as SceneInfo; no logic or defaults.
 */
package vv.tool.entities;

public class ScheduleInfo {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public String content;
}
