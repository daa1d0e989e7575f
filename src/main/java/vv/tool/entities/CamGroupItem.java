/*
 * One group entry: a name string plus three ints that default to zero.
 */
package vv.tool.entities;

public class CamGroupItem {
    public String name;
    public int count;
    public int type;
    public int status;
}
