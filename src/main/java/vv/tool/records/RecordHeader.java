package vv.tool.records;

import com.google.gson.annotations.SerializedName;

/**
 * Plain field holder. count defaults to zero and strings to null until set.
 * A server reply {api, code, msg} is read into name, count and value; type keeps the raw reply.
 */
public class RecordHeader {
    @SerializedName("api")
    public String name;
    @SerializedName("code")
    public int count;
    @SerializedName("msg")
    public String value;
    public String type;
}
