package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product24Package; all settings are inherited.
 */
class Product24Config extends LiveChannelState {
}
