package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product40Package; all settings are inherited.
 */
class Product40Config extends LiveChannelState {
}
