package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product1Package; all settings are inherited.
 */
class Product1Config extends LiveChannelState {
}
