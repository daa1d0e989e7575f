/*
 * Three public string fields that start as empty strings rather than null and can still be
 * reassigned.
 */
package vv.tool.entities;

public class DefaultStrings {
    public String immutableA = "";
    public String immutableB = "";
    public String immutableC = "";
}
