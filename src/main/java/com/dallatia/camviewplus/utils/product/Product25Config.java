package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product25Package; all settings are inherited.
 */
class Product25Config extends LiveChannelState {
}
