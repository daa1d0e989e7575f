/*
 * Holds a payload byte array with a separate length; nothing ties the length to the array.
 */
package vv.stream.proto;

public class DataPacket {
    public int length;
    public byte[] payload;
}
