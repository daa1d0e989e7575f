/*
 * Carries a list of CamGroupItem entries; the list is null until assigned, not empty.
 */
package vv.tool.entities;

import java.util.ArrayList;

public class CamGroup {
    public ArrayList<CamGroupItem> items;
}
