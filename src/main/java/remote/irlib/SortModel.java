/*
 * One list row: a display name plus the sort letter whose first character SortAdapter groups by,
 * so the letter must be non-empty.
 */
package remote.irlib;

/**
 * ListView 条目数据：名称与排序字母
 */
public class SortModel {
    private String name;
    private String sortLetter;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetter() {
        return sortLetter;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }

}
