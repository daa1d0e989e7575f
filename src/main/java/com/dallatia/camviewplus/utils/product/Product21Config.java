package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product21Package; all settings are inherited.
 */
class Product21Config extends LiveChannelState {
}
