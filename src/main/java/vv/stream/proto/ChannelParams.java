/*
 * Plain mutable holder for five integer channel settings, all zero until set.
 */
package vv.stream.proto;

public class ChannelParams {
    public int code;
    public int mode;
    public int level;
    public int rate;
    public int count;
}
