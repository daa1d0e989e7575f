package com.dallatia.camviewplus.serverlist.onlinesearch;

import dagger.Module;

/**
 * The online-search component's module; OnlineSearchModel is built through its @Inject constructor.
 */
@Module
public class CallbackManager {
}
