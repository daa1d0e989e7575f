/*
 * Name-value string pair used as the element of TextPairList.
 */
package vv.tool.entities;

public class TextPair {
    public String name;
    public String value;
}
