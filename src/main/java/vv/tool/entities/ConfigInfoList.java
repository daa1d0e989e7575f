/*
 * Wraps a list of KeyValueItem entries, null until a list is assigned.
 */
package vv.tool.entities;

import java.util.ArrayList;

public class ConfigInfoList {
    public ArrayList<KeyValueItem> items;
}
