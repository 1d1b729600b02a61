package com.welsalio.app.enumeration;

/**
 * Shape of the highlight a guide draws around its view: SQUARE a rectangle, ELLIPSE an oval,
 * GARDEN a circle.
 */
public enum GuideIconType {
    SQUARE, ELLIPSE, GARDEN
}
