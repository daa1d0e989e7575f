/*
 * Response holder with an int count and a value string; no validation.
 */
package vv.tool.entities;

public class DateListResponse {
    public int count;
    public String value;
}
