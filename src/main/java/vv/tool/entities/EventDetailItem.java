/*
 * Name-value string pair used as the element of DsList.items.
 */
package vv.tool.entities;

public class EventDetailItem {
    public String name;
    public String value;
}
