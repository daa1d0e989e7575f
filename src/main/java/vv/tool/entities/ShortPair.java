/*
 * Two short values, first and second, both zero by default.
 */
package vv.tool.entities;

public class ShortPair {
    public short first;
    public short second;
}
