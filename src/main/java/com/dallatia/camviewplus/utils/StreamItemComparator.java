/*
 * Sorts StreamItemModel objects in ascending order of their item text read as an integer. A
 * non-numeric item makes Integer.valueOf throw NumberFormatException.
 */
package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.model.StreamItemModel;

import java.util.Comparator;

public class StreamItemComparator implements Comparator<StreamItemModel> {
    @Override
    public int compare(StreamItemModel o1, StreamItemModel o2) {
        // 按item的数值进行比较
        int num1 = Integer.valueOf(o1.getItem());
        int num2 = Integer.valueOf(o2.getItem());
        return num1 - num2;
    }

    @Override
    public boolean equals(Object obj) {
        // 始终返回false
        return false;
    }
}
