/*
 * Holds a process-wide in-memory list of push token records, loaded from the GreenDao table when
 * the enum constant is first used. getModelByDeviceKey searches only that list, and setList swaps
 * it.
 */
package com.dallatia.camviewplus.model.data;

import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.DallaTiaPushTokenModel;

import java.util.ArrayList;
import java.util.List;

/**
 * DallaTiaPushTokenModel repository.
 */
public enum DallaTiaPushTokenRepostiory implements DataSource<DallaTiaPushTokenModel> {
    /**
     * Sole instance. The first access runs the constructor, which loads every stored token.
     */
    INSTANCE;
    private List<DallaTiaPushTokenModel> models = new ArrayList<>();

    DallaTiaPushTokenRepostiory(){
        loadAllToken();
    }

    private void loadAllToken() {
        setList(GreenDaoHelper.getDallaTiaPushTokenModelDao().loadAll());
    }

    @Override
    public List<DallaTiaPushTokenModel> getList() {
        // Returns the live list reference, not a copy.
        return models;
    }

    /**
     * Returns the first record with a matching device key, in list order, or null if none matches.
     */
    public DallaTiaPushTokenModel getModelByDeviceKey(long key){
        for(DallaTiaPushTokenModel m:models){
            if (m.getDeviceKey()==key){
                return m;
            }
        }
        return null;
    }

    @Override
    public void setList(List<DallaTiaPushTokenModel> list) {
        // Stores the given list as-is. No copy is made and the database is not touched.
        models = list;
    }
}
