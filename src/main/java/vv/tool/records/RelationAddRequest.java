package vv.tool.records;

/**
 * Body of a pusher.relation.add request: the app's key and pass, the language, the device to
 * bind (devId) to the phone's push token, and the phone's name as remark.
 */
public class RelationAddRequest {
    public String version;
    public String appKey;
    public String appPass;
    public String lang;
    public String devId;
    public int flags;
    public int platform;
    public String remark;
    public String token;
}
