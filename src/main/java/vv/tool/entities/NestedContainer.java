/*
 * Serializable list of NestedItem pairs; NestedItem is a non-static inner class, so each item
 * needs an enclosing NestedContainer and keeps a reference to it.
 */
package vv.tool.entities;

import java.io.Serializable;
import java.util.ArrayList;

public class NestedContainer implements Serializable {
    private static final long serialVersionUID = 6943694093153273164L;
    public ArrayList<NestedItem> items;

    public class NestedItem implements Serializable {
        private static final long serialVersionUID = 6943694093153273165L;
        public String name;
        public String value;
    }
}
