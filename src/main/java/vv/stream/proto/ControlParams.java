/*
 * Plain mutable holder of six integer control fields, each zero until assigned.
 */
package vv.stream.proto;

public class ControlParams {
    public int controlType;
    public int index;
    public int offset;
    public int length;
    public int flags;
    public int reserved;
}
