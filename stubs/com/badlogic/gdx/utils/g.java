package com.badlogic.gdx.utils;

/** Stand-in for libGDX's runtime exception. */
public class g extends RuntimeException {
    public g(String message) {
        super(message);
    }

    public g(String message, Throwable cause) {
        super(message, cause);
    }
}
