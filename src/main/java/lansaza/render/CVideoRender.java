package lansaza.render;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.View;

/**
 * A GL renderer the players draw decoded frames with. The player sizes it with init, fills the
 * plane buffers get_data0..2 (or its own arrays) and hands the planes to render; the next
 * onDrawFrame shows them, zoomed and moved as the last DisplayChange asked.
 */
public abstract class CVideoRender implements GLSurfaceView.Renderer {
    protected final Context context;
    protected int width;
    protected int height;
    protected byte[] data0;
    protected byte[] data1;
    protected byte[] data2;
    protected DisplayParams display = new DisplayParams();
    protected int marginLeft, marginTop, marginRight, marginBottom;

    public CVideoRender(Context context) {
        this.context = context;
    }

    /** Sizes the renderer for frames of width x height; the third value is the line size or pixel format. */
    public abstract void init(int width, int height, int formatOrStride);

    public abstract void render(byte[] y, byte[] u, byte[] v);

    public byte[] get_data0() {
        return data0;
    }

    public byte[] get_data1() {
        return data1;
    }

    public byte[] get_data2() {
        return data2;
    }

    public void DisplayChange(DisplayParams params) {
        if (params != null) {
            display = params;
        }
    }

    /** How far the zoomed picture can move sideways, in view widths, before an edge shows. */
    public float getMaxXoffset() {
        return display.scale > 1f ? (display.scale - 1f) / 2f : 0f;
    }

    /** Margins around the fish-eye circle; a plain picture keeps them for nothing. */
    public void setFishEyeOffsize(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
    }

    /** Touch handling of the picture; a plain picture has none. */
    public View.OnTouchListener getFishEyeOnTouchListener() {
        return null;
    }

    /** Model matrix of the picture quad from the display params (column-major 4x4). */
    protected float[] displayMatrix() {
        float s = display.scale <= 0 ? 1f : display.scale;
        float max = getMaxXoffset() * 2f;
        float ox = Math.max(-max, Math.min(max, display.offsetX * 2f));
        float oy = Math.max(-max, Math.min(max, -display.offsetY * 2f));
        return new float[]{s, 0, 0, 0, 0, s, 0, 0, 0, 0, 1, 0, ox, oy, 0, 1};
    }
}
