/*
 * Three independent int counters, each zero on construction.
 */
package vv.tool.entities;

public class Counts {
    public int first;
    public int second;
    public int third;
}
