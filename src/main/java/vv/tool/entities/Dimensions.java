/*
 * Serializable rectangle of x, y, width and height ints used as Container.rect; values are
 * unchecked.
 */
package vv.tool.entities;

import java.io.Serializable;

public class Dimensions implements Serializable {
    public int x;
    public int y;
    public int width;
    public int height;
}
