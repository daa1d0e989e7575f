package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product27Package; all settings are inherited.
 */
class Product27Config extends LiveChannelState {
}
