package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product6Package; all settings are inherited.
 */
class Product6Config extends LiveChannelState {
}
