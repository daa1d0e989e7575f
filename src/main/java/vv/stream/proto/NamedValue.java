/*
 * Pairs a string name with an int value; name starts null.
 */
package vv.stream.proto;

public class NamedValue {
    public String name;
    public int value;
}
