package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product7Package; all settings are inherited.
 */
class Product7Config extends LiveChannelState {
}
