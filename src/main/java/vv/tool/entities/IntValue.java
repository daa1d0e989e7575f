/*
 * Single int value holder, zero on construction.
 */
package vv.tool.entities;

public class IntValue {
    public int value;
}
