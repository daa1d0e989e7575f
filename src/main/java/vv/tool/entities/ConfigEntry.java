/*
 * Element type of ConfigRequest.items; six strings plus a string list that starts null.
 */
package vv.tool.entities;

import java.util.ArrayList;

public class ConfigEntry {
    public String id;
    public String name;
    public String value;
    public String title;
    public String content;
    public String url;
    public ArrayList<String> items;
}
