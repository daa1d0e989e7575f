package com.dallatia.camviewplus.faceintelligence.search;

import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;

/**
 * Model of the search-by-name screen.
 */
public class SearchByNameViewModel extends BaseViewModel {

    public SearchByNameViewModel(ViewCallback viewCallback) {
        super(viewCallback);
    }
}
