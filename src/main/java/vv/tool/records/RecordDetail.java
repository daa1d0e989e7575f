/*
 * Mixes id, name, title and value strings with int type and count.
 */
package vv.tool.records;

public class RecordDetail {
    public String id;
    public String name;
    public String title;
    public int type;
    public int count;
    public String value;
}
