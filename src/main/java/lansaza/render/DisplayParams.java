package lansaza.render;

/**
 * Zoom and pan of a plain video picture: scale 1 shows the whole frame; offsetX and offsetY move
 * the zoomed picture, in view widths and heights (0 keeps it centred).
 */
public class DisplayParams {
    public float scale = 1f;
    public float offsetX;
    public float offsetY;
}
