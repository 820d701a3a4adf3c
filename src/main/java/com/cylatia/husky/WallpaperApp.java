/*
 * Draws one texture stretched over the whole surface. create() makes the batch and loads the
 * texture. render() reloads the texture when AppState.reloadRequested is set, clearing the flag
 * first, then draws it at the size last passed to resize(). The texture comes from the picked file
 * when AppState.customImageLoaded is set, else from husky.png as an Internal handle, which
 * FileHandle reads from the class path when no such file exists.
 */
package com.cylatia.husky;

import android.content.Context;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.io.File;

/**
 * Draws the user's picture, files/xxoo_p.jpg, once one is picked, else husky.png, over the whole
 * surface.
 */
public class WallpaperApp implements ApplicationListener {
    private final File picked;
    SpriteBatch batch;
    private Texture texture;
    private int width;
    private int height;

    public WallpaperApp(Context context) {
        this.picked = new File(context.getFilesDir(), "xxoo_p.jpg");
    }

    @Override
    public void create() {
        // A picture picked before a restart is still there.
        if (this.picked.exists()) {
            AppState.customImageLoaded = true;
        }
        this.batch = new SpriteBatch();
        load();
    }

    private void load() {
        // The previous texture is disposed before it is replaced, so repeated reloads don't pile
        // up undisposed textures.
        if (this.texture != null) {
            this.texture.dispose();
        }
        // customImageLoaded is read at each load, so a reload after a pick switches from husky.png
        // to the picked file.
        this.texture = new Texture(AppState.customImageLoaded ? new FileHandle(this.picked, FileType.Absolute) : new FileHandle("husky.png", FileType.Internal));
    }

    @Override
    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void render() {
        if (AppState.reloadRequested) {
            AppState.reloadRequested = false;
            load();
        }
        this.batch.draw(this.texture, 0, 0, this.width, this.height);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        this.texture.dispose();
        this.batch.dispose();
    }
}
