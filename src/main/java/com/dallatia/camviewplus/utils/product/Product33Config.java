package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product33Package; all settings are inherited.
 */
class Product33Config extends LiveChannelState {
}
