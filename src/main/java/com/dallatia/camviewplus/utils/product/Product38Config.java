package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product38Package; all settings are inherited.
 */
class Product38Config extends LiveChannelState {
}
