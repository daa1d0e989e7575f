/*
 * Group holder whose items are GroupItem entries; Gson's SerializedName maps the JSON keys dev_id,
 * chl_id and cam_name onto devId, chlId and camName.
 */
package vv.tool.records;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RecordGroup {
    public String id;
    public String name;
    public String title;
    public String content;
    public int count;
    public String value;
    public ArrayList<GroupItem> items;

    /**
     * Static nested, so items can be built without an enclosing RecordGroup instance.
     */
    public static class GroupItem {
        @SerializedName("dev_id")
        public String devId;
        @SerializedName("chl_id")
        public int chlId;
        @SerializedName("cam_name")
        public String camName;
    }
}
