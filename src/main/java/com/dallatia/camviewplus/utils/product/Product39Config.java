package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product39Package; all settings are inherited.
 */
class Product39Config extends LiveChannelState {
}
