package com.amazon.whisperlink.discovery;

/**
 * Supplies explorers to the platform; found through the initializer's service loader.
 */
public interface ExplorerProvider {
    Explorer[] getExplorers();
}
