package com.jalnevo.model;

/**
 * How GLPhotoView keeps turning after a drag ends. INERTIA_0: it stops at once.
 */
public enum RotateInertia {
    INERTIA_0
}
