/*
 * Null-tolerant emptiness checks for lists and sets, and a bounds-checked copy of a list range
 * into a new ArrayList.
 */
package com.mivara.client.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Set List等集合辅助类
 */
public class CollectionUtils {

    public static <T> boolean isListEmpty(List<T>list){
        // Null and zero size both count as empty.
        return !(list != null && list.size() > 0);
    }

    public static <T> boolean isSetEmpty(Set<T>set){
        return !(set != null && set.size() > 0);
    }

    /***
     *
     * @param start 下标 >= 0
     * @param end  下标 <= list.size()
     * @param list
     * @return
     */
    public static  <T> ArrayList<T> subList(int start,int end,List<T>list){
        Objects.requireNonNull(list,"param list must not be null");
        // Valid bounds are 0 <= start <= end <= size. start equal to end returns an empty list,
        // and the returned list is a separate ArrayList, not a view of the source.
        if (start < 0 || end > list.size() || start > end){
            throw new IllegalArgumentException("Param start must be > 0 end must < list.size and start < end");
        }
        ArrayList<T> subList = new ArrayList<>();
        for (int i = start; i<end;i++){
            subList.add(list.get(i));
        }
        return subList;
    }
}
