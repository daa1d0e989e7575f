package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product14Package; all settings are inherited.
 */
class Product14Config extends LiveChannelState {
}
