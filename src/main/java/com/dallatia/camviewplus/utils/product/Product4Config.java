package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product4Package; all settings are inherited.
 */
class Product4Config extends LiveChannelState {
}
