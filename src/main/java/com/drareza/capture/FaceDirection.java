package com.drareza.capture;

/** The side a head turn or a wink goes to; callers pick one at random by index 0 or 1. */
public enum FaceDirection {
    Left,
    Right
}
