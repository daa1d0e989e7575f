package com.dallatia.camviewplus.model.data;

import java.util.List;

/**
 * The in-memory list a repository keeps beside its table.
 */
public interface DataSource<T> {
    List<T> getList();

    void setList(List<T> list);
}
