/*
 * Returns a copy of a channel map ordered by ascending channel number, so iteration visits keys
 * from low to high.
 */
package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.model.data.RSChannel;

import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public class ChannelMapSorter {


    //将传入进来的Map通道按通道号进行从低到高的排序
    public static Map<Integer, RSChannel> sortMapByKey(Map<Integer, RSChannel> map) {
        // Null or empty input gives an immutable empty map.
        if (map == null || map.isEmpty()) {
            return Collections.emptyMap();
        }
        // 使用 TreeMap, 并传入自定义的Comparator比较器
        Map<Integer, RSChannel> sortedMap = new TreeMap<>(new IntegerKeyComparator());
        sortedMap.putAll(map);
        return sortedMap;
    }

    // 自定义比较器，按整数键从小到大进行比较
    public static class IntegerKeyComparator implements Comparator<Integer> {
        @Override
        public int compare(Integer key1, Integer key2) {
            return key1.compareTo(key2);
        }
    }

}
