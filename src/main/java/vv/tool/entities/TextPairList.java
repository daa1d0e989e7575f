/*
 * Holds a TextPair list that starts null rather than empty.
 */
package vv.tool.entities;

import java.util.ArrayList;

public class TextPairList {
    public ArrayList<TextPair> items;
}
