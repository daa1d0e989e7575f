/*
 * Holds a name with two ints, code and count, both zero until set.
 */
package vv.tool.entities;

public class CodedName {
    public int code;
    public String name;
    public int count;
}
