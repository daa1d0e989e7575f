package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product52Package; all settings are inherited.
 */
class Product52Config extends LiveChannelState {
}
