package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/**
 * Stand-in for libGDX's sprite batch, in place of the library's GL one: it keeps the texture it drew
 * last.
 */
public class SpriteBatch {
    public Texture drawn;

    public void draw(Texture texture, float x, float y, float width, float height) {
        drawn = texture;
    }

    public void dispose() {
    }
}
