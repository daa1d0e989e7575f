/*
 * Name-value string pair; same fields as TextPair and EventDetailItem.
 */
package vv.tool.entities;

public class StringPair {
    public String name;
    public String value;
}
