/*
 * Shape description: shape, border and size ints plus two lists, data of ShapeInfo and annotations
 * of ShapeSection, each null until assigned. Both element types are non-static inner classes, so
 * each instance is created from an enclosing ShapeData and keeps a reference to it. ShapeSection
 * groups Fill, Line, Border, Size and Offset values, inner classes with package access; all fields
 * start null or zero.
 */
package vv.tool.entities;

import java.util.ArrayList;

public class ShapeData {
    public int shape;
    public int border;
    public int size;
    public ArrayList<ShapeInfo> data;
    public ArrayList<ShapeSection> annotations;

    public class ShapeSection {
        public boolean visible;
        public int index;
        public Fill start;
        public Fill middle;
        public Fill end;
        public Line lineA;
        public Line lineB;
        public Line lineC;
        public Border border;
        public Size size;
        public Offset offset;

        class Offset {
            public int x;
            public int y;
            public int z;
        }

        class Size {
            public int width;
            public int height;
            public int depth;
        }

        class Border {
            public int left;
            public int top;
            public int right;
            public int bottom;
        }

        class Line {
            public int x;
            public int y;
        }

        class Fill {
            public int first;
            public int second;
            public int third;
            public int fourth;
        }
    }

    /**
     * One data entry: ten ints for geometry and drawing settings plus color and label strings,
     * none checked for range.
     */
    public class ShapeInfo {
        public int left;
        public int top;
        public int width;
        public int height;
        public int radius;
        public int strokeWidth;
        public int opacity;
        public int rotation;
        public int zOrder;
        public int flags;
        public String color;
        public String label;
    }
}
