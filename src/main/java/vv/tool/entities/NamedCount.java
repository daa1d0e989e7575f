/*
 * Name, value and count; element type of the CustomList and FileInfo lists.
 */
package vv.tool.entities;

public class NamedCount {
    public String name;
    public String value;
    public int count;
}
