/*
 * Request holder of five public fields with no defaults.
 */
package vv.tool.entities;

public class UsernameByMobileRequest {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
}
