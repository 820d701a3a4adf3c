package com.badlogic.gdx.backends.android;

/** Stand-in for libGDX's Android application configuration. */
public class AndroidApplicationConfiguration {
    public boolean h;
    public boolean i;
    public boolean p;
}
