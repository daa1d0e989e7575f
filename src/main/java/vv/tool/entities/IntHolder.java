/*
 * Wraps a single int value; same shape as IntValue and Flag.
 */
package vv.tool.entities;

public class IntHolder {
    public int value;
}
