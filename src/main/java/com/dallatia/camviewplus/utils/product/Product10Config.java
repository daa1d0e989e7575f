package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product10Package; all settings are inherited.
 */
class Product10Config extends LiveChannelState {
}
