package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product3Package; all settings are inherited.
 */
class Product3Config extends LiveChannelState {
}
