package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product50Package; all settings are inherited.
 */
class Product50Config extends LiveChannelState {
}
