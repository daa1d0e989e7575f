package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product31Package; all settings are inherited.
 */
class Product31Config extends LiveChannelState {
}
