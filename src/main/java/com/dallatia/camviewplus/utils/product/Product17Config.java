package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product17Package; all settings are inherited.
 */
class Product17Config extends LiveChannelState {
}
