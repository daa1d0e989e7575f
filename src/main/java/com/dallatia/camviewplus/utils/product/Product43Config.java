package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product43Package; all settings are inherited.
 */
class Product43Config extends LiveChannelState {
}
