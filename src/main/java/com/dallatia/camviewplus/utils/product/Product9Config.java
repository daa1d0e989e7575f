package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product9Package; all settings are inherited.
 */
class Product9Config extends LiveChannelState {
}
