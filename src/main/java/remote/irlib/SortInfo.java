package remote.irlib;

/**
 * Seven int fields, all 0 until set; nothing here links them.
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
