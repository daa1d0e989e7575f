/*
 * Holds a width and height pair of ints, both zero by default.
 */
package vv.stream.proto;

public class PositionInfo {
    public int width;
    public int height;
}
