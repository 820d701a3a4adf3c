package com.badlogic.gdx.backends.android;

/** Stand-in for libGDX's Android application configuration. */
public class b {
    public boolean h;
    public boolean i;
    public boolean p;
}
