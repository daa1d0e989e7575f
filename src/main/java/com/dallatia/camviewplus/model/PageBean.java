/*
 * Pairs a page number with an optional string value, and both equality and hashing depend only on
 * the page.
 */
package com.dallatia.camviewplus.model;

public class PageBean {

    private int page;
    private String value;

    public PageBean(int page) {
        this.page = page;
    }

    public PageBean(int page, String value) {
        this.page = page;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {

        // Ignores value, so new PageBean(2, "a").equals(new PageBean(2, "b")) is true, and a set
        // holds only one of the two.
        return super.equals(obj) || ((obj instanceof PageBean) && ((PageBean) obj).page == page);
    }

    @Override
    public int hashCode() {
        // Returning the page number keeps the hash consistent with equals.
        return page;
    }

    public int getPage() {
        return page;
    }

    public String getValue() {
        return value;
    }
}
