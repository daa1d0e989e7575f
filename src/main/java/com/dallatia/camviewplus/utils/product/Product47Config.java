package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product47Package; all settings are inherited.
 */
class Product47Config extends LiveChannelState {
}
