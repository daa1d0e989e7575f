package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product28Package; all settings are inherited.
 */
class Product28Config extends LiveChannelState {
}
