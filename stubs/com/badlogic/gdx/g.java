package com.badlogic.gdx;

import java.io.File;

/** Stand-in for libGDX's static holder: e is the files module that the Android backends set. */
public final class g {
    public static Files e;

    public interface Files {
        /** The external storage directory. */
        File a();
    }
}
