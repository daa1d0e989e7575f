package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product12Package; all settings are inherited.
 */
class Product12Config extends LiveChannelState {
}
