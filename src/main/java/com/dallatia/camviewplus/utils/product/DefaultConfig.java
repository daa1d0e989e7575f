package com.dallatia.camviewplus.utils.product;

/**
 * The settings of a build whose application id names no product: all inherited.
 */
class DefaultConfig extends LiveChannelState {
}
