package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product5Package; all settings are inherited.
 */
class Product5Config extends LiveChannelState {
}
