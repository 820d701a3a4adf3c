/*
 * Unlike libGDX's Android module, Internal handles skip the asset manager and the local path is
 * empty, not the app's files directory.
 */
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;

import java.io.File;

/**
 * Stand-in for libGDX's Android files module, which the backends set as Gdx.files: plain file
 * handles; External ones lie under the given storage path, Local ones under the working directory.
 */
public class AndroidFiles implements Files {
    private final String externalPath;

    public AndroidFiles(String externalPath) {
        this.externalPath = externalPath;
    }

    @Override
    public FileHandle getFileHandle(String path, FileType type) {
        return new FileHandle(path, type);
    }

    @Override
    public FileHandle classpath(String path) {
        return getFileHandle(path, FileType.Classpath);
    }

    @Override
    public FileHandle internal(String path) {
        return getFileHandle(path, FileType.Internal);
    }

    @Override
    public FileHandle external(String path) {
        return getFileHandle(path, FileType.External);
    }

    @Override
    public FileHandle absolute(String path) {
        return getFileHandle(path, FileType.Absolute);
    }

    @Override
    public FileHandle local(String path) {
        return getFileHandle(path, FileType.Local);
    }

    @Override
    public String getExternalStoragePath() {
        return externalPath;
    }

    @Override
    public boolean isExternalStorageAvailable() {
        return new File(externalPath).isDirectory();
    }

    @Override
    public String getLocalStoragePath() {
        return "";
    }

    @Override
    public boolean isLocalStorageAvailable() {
        return true;
    }
}
