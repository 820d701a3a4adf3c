package com.badlogic.gdx.graphics;

import com.badlogic.gdx.c.a;

/** Stand-in for libGDX's texture: no GL; it reads its picture through the file handle it is made from. */
public class Texture {
    public final a file;

    public Texture(a file) {
        this.file = file;
        file.i();
    }

    public void dispose() {
    }
}
