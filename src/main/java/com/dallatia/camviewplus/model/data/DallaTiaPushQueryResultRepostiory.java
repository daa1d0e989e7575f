/*
 * Keeps one process-wide list of push query result records, filled from the GreenDao table when
 * the enum constant is first used. Lookups scan that in-memory list only; nothing here writes back
 * to the database.
 */
package com.dallatia.camviewplus.model.data;

import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.DallaTiaPushQueryResultModel;

import java.util.ArrayList;
import java.util.List;

/**
 * DallaTiaPushQueryResultModel repository.
 */
public enum DallaTiaPushQueryResultRepostiory implements DataSource<DallaTiaPushQueryResultModel> {
    /**
     * The single instance. Its constructor runs once, on first access, and loads every stored row.
     */
    INSTANCE;

    private List<DallaTiaPushQueryResultModel> models = new ArrayList<>();

    DallaTiaPushQueryResultRepostiory(){
        loadAllToken();
    }

    private void loadAllToken() {
        setList(GreenDaoHelper.getDallaTiaPushQueryResultModelDao().loadAll());
    }

    @Override
    public List<DallaTiaPushQueryResultModel> getList() {
        // Returns the held list itself, not a copy, so callers see and share later changes.
        return models;
    }

    /**
     * Linear scan that returns the first record whose device key matches. Returns null when no
     * record matches or the list is empty.
     */
    public DallaTiaPushQueryResultModel getModelByDeviceKey(long key){
        for(DallaTiaPushQueryResultModel m:models){
            if (m.getDeviceKey()==key){
                return m;
            }
        }
        return null;
    }

    @Override
    public void setList(List<DallaTiaPushQueryResultModel> list) {
        // Replaces the reference outright, with no copy and no merge, so later getList and lookup
        // calls use the new list.
        models = list;
    }
}
