/*
 * Holds a list of EventDetailItem name-value entries, null until assigned.
 */
package vv.tool.entities;

import java.util.ArrayList;

public class DsList {
    public ArrayList<EventDetailItem> items;
}
