package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product26Package; all settings are inherited.
 */
class Product26Config extends LiveChannelState {
}
