package com.dallatia.camviewplus.utils.product;

/**
 * Selected for product46Package; all settings are inherited.
 */
class Product46Config extends LiveChannelState {
}
