package vv.tool.records;

/**
 * Plain field holder. count defaults to zero and strings to null until set.
 */
public class RecordHeader {
    public String name;
    public int count;
    public String value;
    public String type;
}
