package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product42Package; all settings are inherited.
 */
class Product42Config extends LiveChannelState {
}
