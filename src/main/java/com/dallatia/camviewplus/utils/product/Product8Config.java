package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product8Package; all settings are inherited.
 */
class Product8Config extends LiveChannelState {
}
