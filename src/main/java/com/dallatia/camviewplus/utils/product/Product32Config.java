package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product32Package; all settings are inherited.
 */
class Product32Config extends LiveChannelState {
}
