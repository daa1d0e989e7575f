/*
 * Carries a list of PairItem entries; the list starts null, not empty.
 */
package vv.tool.entities;

import java.util.ArrayList;

public class ReportList {
    public ArrayList<PairItem> items;
}
