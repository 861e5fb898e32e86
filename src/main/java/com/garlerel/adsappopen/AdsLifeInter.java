package com.garlerel.adsappopen;

/**
 * Tells the caller how a full-screen ad ended (or that it showed or was clicked).
 */
public interface AdsLifeInter<T> {
    void onCompleteAds(T t);
}
