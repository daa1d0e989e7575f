/*
 * Name and value strings with an int code defaulting to zero.
 */
package vv.tool.entities;

public class NameCode {
    public String name;
    public String value;
    public int code;
}
