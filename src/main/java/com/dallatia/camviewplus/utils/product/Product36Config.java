package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product36Package; all settings are inherited.
 */
class Product36Config extends LiveChannelState {
}
