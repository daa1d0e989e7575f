/*
 * Wraps a single string value, null until set.
 */
package vv.tool.entities;

public class Token {
    public String value;
}
