package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product2Package; all settings are inherited.
 */
class Product2Config extends LiveChannelState {
}
