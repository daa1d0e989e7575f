package com.amazon.whisperlink.services;

import com.amazon.whisperlink.device.Description;

import org.apache.thrift.TProcessor;

/**
 * A service a ServiceContext serves: its description and the thrift processor of its calls.
 */
public interface WPProcessor {
    Description getDescription();

    TProcessor getProcessor();

    Object getImplementation();

    boolean isDataProvider();
}
