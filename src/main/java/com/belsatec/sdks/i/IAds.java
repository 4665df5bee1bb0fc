package com.belsatec.sdks.i;

/**
 * Ads plug-in of a platform (widget type 4).
 */
public interface IAds {
}
