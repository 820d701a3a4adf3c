package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

/**
 * Stand-in for libGDX's texture, in place of the library's GL one: it reads its picture through the
 * file handle it is made from.
 */
public class Texture {
    public final FileHandle file;

    public Texture(FileHandle file) {
        this.file = file;
        file.readBytes();
    }

    public void dispose() {
    }
}
