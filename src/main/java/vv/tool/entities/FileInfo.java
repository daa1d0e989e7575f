/*
 * Holds the common six fields plus a NamedCount list, which starts null.
 */
package vv.tool.entities;

import java.util.ArrayList;

public class FileInfo {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public String content;
    public ArrayList<NamedCount> items;
}
