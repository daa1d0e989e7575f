package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product34Package; all settings are inherited.
 */
class Product34Config extends LiveChannelState {
}
