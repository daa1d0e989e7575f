/*
 * Pairs a string id with an int count that starts at zero.
 */
package vv.tool.entities;

public class IdCount {
    public String id;
    public int count;
}
