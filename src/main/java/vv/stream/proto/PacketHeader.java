/*
 * Holds width and height as ints with a long timestamp, all zero by default.
 */
package vv.stream.proto;

public class PacketHeader {
    public int width;
    public int height;
    public long timestamp;
}
