package vv.tool.entities;

import java.io.Serializable;

/**
 * A named value, one entry of ItemList; serializable so the list can be written.
 */
public class ItemEntry implements Serializable {
    private static final long serialVersionUID = 1L;
    public String name;
    public String value;
}
