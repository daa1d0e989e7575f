package com.amazon.whisperlink.services;

import com.amazon.whisperlink.device.Description;

/**
 * A service with a fixed description, started and stopped with the ServiceContext serving it.
 */
public abstract class AbstractService implements WPProcessor {
    protected Description descriptor;

    protected AbstractService(Description descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public Description getDescription() {
        return descriptor;
    }

    @Override
    public Object getImplementation() {
        return this;
    }

    @Override
    public boolean isDataProvider() {
        return false;
    }

    public void onStart() {
    }

    public void onStop() {
    }
}
