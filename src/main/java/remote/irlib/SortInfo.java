package remote.irlib;

/**
 * The state of an AC remote read by CodeDatabase.matchAndSerialize: index = power (0..1),
 * position = mode (0..4), flags = temperature step (0..14), count = fan (0..3), first = swing
 * (0..4), total = the key pressed, last = temperature up or down. All 0 until set.
 */
public class SortInfo {
    public int index;
    public int position;
    public int flags;
    public int count;
    public int first;
    public int total;
    public int last;
}
