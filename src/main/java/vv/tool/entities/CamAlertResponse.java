/*
 * Wraps a single int count, zero until set.
 */
package vv.tool.entities;

public class CamAlertResponse {
    public int count;
}
