package vv.lansaza.render.fishrender;

/**
 * Camera state of a fish-eye view: pitch (alon) and rotation (alat) angles in degrees and the
 * eye distance (dis).
 */
public class MyVector {
    public float alon;
    public float alat;
    public float dis;
}
