/*
 * Result holder with a single short status, zero until set.
 */
package vv.tool.entities;

public class SetListResult {
    public short status;
}
