/*
 * Groups two ParamValue references, first and second, both null until set.
 */
package vv.tool.entities;

public class ParamInfo {
    public ParamValue first;
    public ParamValue second;
}
