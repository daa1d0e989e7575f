/*
 * Carries a CamItem list alongside an int count; nothing keeps the count equal to the list size.
 */
package vv.tool.entities;

import java.util.ArrayList;

public class SetCamsAlertRequest {
    public String id;
    public long time;
    public String name;
    public String value;
    public String title;
    public int count;
    public ArrayList<CamItem> items;
}
