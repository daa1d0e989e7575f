/*
 * Serializable wrapper around an ItemEntry list; the fixed serialVersionUID lets compatible
 * recompiles read earlier serialized forms.
 */
package vv.tool.entities;

import java.io.Serializable;
import java.util.ArrayList;

public class ItemList implements Serializable {
    private static final long serialVersionUID = -9061984792847812952L;
    public ArrayList<ItemEntry> items;
}
