package com.obrinex.catface;

/**
 * Marks the classes that hold ad unit ids.
 */
public interface AdsId {
}
