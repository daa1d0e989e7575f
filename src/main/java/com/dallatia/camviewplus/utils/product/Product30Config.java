package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product30Package; all settings are inherited.
 */
class Product30Config extends LiveChannelState {
}
