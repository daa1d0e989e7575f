package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product37Package; all settings are inherited.
 */
class Product37Config extends LiveChannelState {
}
