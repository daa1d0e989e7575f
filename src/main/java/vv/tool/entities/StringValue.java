/*
 * Wraps one string value, null until assigned.
 */
package vv.tool.entities;

public class StringValue {
    public String value;
}
