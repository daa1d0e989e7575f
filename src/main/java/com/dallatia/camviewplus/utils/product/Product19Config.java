package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product19Package; all settings are inherited.
 */
class Product19Config extends LiveChannelState {
}
