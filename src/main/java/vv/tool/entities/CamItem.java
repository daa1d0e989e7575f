/*
 * Pairs an id with a name; SetCamsAlertRequest carries lists of these.
 */
package vv.tool.entities;

public class CamItem {
    public String id;
    public String name;
}
