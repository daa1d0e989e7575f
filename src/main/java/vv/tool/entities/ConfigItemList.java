/*
 * Couples a short status with a ConfigItem list; neither is initialized.
 */
package vv.tool.entities;

import java.util.ArrayList;

public class ConfigItemList {
    public short status;

    public ArrayList<ConfigItem> items;
}
