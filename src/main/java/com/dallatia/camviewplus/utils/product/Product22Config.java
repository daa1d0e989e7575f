package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product22Package; all settings are inherited.
 */
class Product22Config extends LiveChannelState {
}
