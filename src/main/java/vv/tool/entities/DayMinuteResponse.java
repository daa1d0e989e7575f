/*
 * Same two fields as DateListResponse: count starts zero, value null.
 */
package vv.tool.entities;

public class DayMinuteResponse {
    public int count;
    public String value;
}
