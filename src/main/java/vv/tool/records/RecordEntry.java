/*
 * Five strings and an int code defaulting to zero.
 */
package vv.tool.records;

public class RecordEntry {
    public String name;
    public String value;
    public String title;
    public String content;
    public int code;
    public String id;
}
