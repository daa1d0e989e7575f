/*
 * Mutable holder of four edge coordinates plus a channel id and flags.
 */
package vv.stream.proto;

public class FrameParams {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int channelId;
    public int flags;
}
