/*
 * Carries an int count and a value string, defaulting to zero and null.
 */
package vv.tool.entities;

public class CodeInfo {
    public int count;
    public String value;
}
