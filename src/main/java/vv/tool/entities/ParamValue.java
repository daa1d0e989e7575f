package vv.tool.entities;

/**
 * A named value, one entry of a list holder.
 */
public class ParamValue {
    public String name;
    public String value;
}
