/*
 * Serializable holder of five plain values and a Dimensions rect, itself Serializable, so the
 * whole object can be written.
 */
package vv.tool.entities;

import java.io.Serializable;

public class Container implements Serializable {
    public int type;
    public int index;
    public int count;
    public String name;
    public int value;

    public Dimensions rect;
}
