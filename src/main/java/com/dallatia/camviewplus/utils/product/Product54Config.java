package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product54Package; all settings are inherited.
 */
class Product54Config extends LiveChannelState {
}
