package com.badlogic.gdx;

/** Stand-in for libGDX's file types: where a file handle's path is looked up. */
public enum f_2 {
    Classpath, Internal, External, Absolute, Local
}
