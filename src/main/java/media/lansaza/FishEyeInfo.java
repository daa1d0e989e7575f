package media.lansaza;

/**
 * Fish-eye options of a player or renderer: the mode (0 plain picture, 1 = 360 ball view,
 * 2 = 180 view) and the margins, in pixels, around the fish-eye circle inside the frame.
 */
public class FishEyeInfo {
    public int mode;
    public int left;
    public int top;
    public int right;
    public int bottom;
}
