/*
 * Serializable name with int count and type; the fixed serialVersionUID keeps its serial form
 * stable.
 */
package vv.tool.entities;

import java.io.Serializable;

public class ProgressInfo implements Serializable {
    private static final long serialVersionUID = 4614094093153273164L;
    public String name;
    public int count;
    public int type;
}
