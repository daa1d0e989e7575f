/*
 * Wraps one int count that starts at zero.
 */
package vv.tool.entities;

public class CountHolder {
    public int count;
}
