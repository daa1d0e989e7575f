package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product0Package; all settings are inherited.
 */
class Product0Config extends LiveChannelState {
}
