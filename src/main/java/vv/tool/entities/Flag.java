/*
 * Wraps one int value, zero until assigned.
 */
package vv.tool.entities;

public class Flag {
    public int value;
}
