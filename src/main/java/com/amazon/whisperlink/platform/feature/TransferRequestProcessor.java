package com.amazon.whisperlink.platform.feature;

import com.amazon.whisperlink.platform.PlatformBase;
import com.amazon.whisperlink.services.WPProcessor;
import com.amazon.whisperlink.services.transfer.ReaderFactory;

/**
 * Platform feature that adds a data-transfer processor to a service context.
 */
public interface TransferRequestProcessor extends PlatformBase {
    WPProcessor getTransferProcessor(WPProcessor[] processors, ReaderFactory readerFactory);
}
