/*
 * Plain mutable holder for a three-component float vector.
 */
package vv.lansaza.render.fishrender;

public class Vec3 {
    public float x, y, z;
}
