/*
 * Couples a short status with ConfigEntry items; the list starts null, status zero.
 */
package vv.tool.entities;

import java.util.ArrayList;

public class ConfigRequest {
    public short status;

    public ArrayList<ConfigEntry> items;
}
