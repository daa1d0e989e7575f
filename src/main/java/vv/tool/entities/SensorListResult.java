/*
 * Pairs an int count with a SensorInfo list; the count is set independently of the list.
 */
package vv.tool.entities;

import java.util.ArrayList;

public class SensorListResult {
    public int count;
    public ArrayList<SensorInfo> items;
}
