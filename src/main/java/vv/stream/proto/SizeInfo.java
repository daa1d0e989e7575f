/*
 * Holds an x and y pair of ints, both zero by default.
 */
package vv.stream.proto;

public class SizeInfo {
    public int x;
    public int y;
}
