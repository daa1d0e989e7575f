package vv.tool.entities;

import java.io.Serializable;

/**
 * Serializable name, value and count with a fixed serialVersionUID; element type of ReportList.
 */
public class PairItem implements Serializable {
    private static final long serialVersionUID = 7614094093153273163L;
    public String name;
    public String value;
    public int count;
}
