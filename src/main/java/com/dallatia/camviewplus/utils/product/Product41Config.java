package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product41Package; all settings are inherited.
 */
class Product41Config extends LiveChannelState {
}
