/*
 * Mixes text strings with int count, int type and a boolean enabled that starts false.
 */
package vv.tool.entities;

public class DeviceFlags {
    public String id;
    public int count;
    public int type;
    public boolean enabled;
    public String name;
    public String title;
    public String content;
}
