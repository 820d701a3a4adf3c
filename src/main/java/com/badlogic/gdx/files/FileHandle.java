/*
 * Wraps a path and a location type, and picks how to reach the content from the type. read()
 * either asks the class loader for a resource or opens a FileInputStream on file(). For External,
 * file() places the stored path under the storage root. readBytes() sizes its buffer with
 * length(), and length() may open a stream through read() for the same fallback cases. exists()
 * follows a similar fallback. equals() and hashCode() compare the type plus the slash-normalised
 * path.
 */
package com.badlogic.gdx.files;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Pairs a path with a location type. For External, file() resolves the path under
 * Gdx.files.getExternalStoragePath(). Classpath content, and Internal or Local content with no file
 * on disk, is read as a class-loader resource.
 */
public class FileHandle {
    /**
     * Holds the path as given; for External it is relative to the storage root and only file()
     * resolves it.
     */
    protected File file;
    protected FileType type;

    /**
     * Leaves file and type null, and every other method dereferences one of them.
     */
    protected FileHandle() {
    }

    public FileHandle(String fileName) {
        this.file = new File(fileName);
        this.type = FileType.Absolute;
    }

    public FileHandle(String fileName, FileType type) {
        this.type = type;
        this.file = new File(fileName);
    }

    public FileHandle(File file, FileType type) {
        this.file = file;
        this.type = type;
    }

    public final String path() {
        // Backslashes become '/', so equals() treats "a\\b" and "a/b" of the same type as equal.
        return this.file.getPath().replace('\\', '/');
    }

    public final String name() {
        return this.file.getName();
    }

    public final String extension() {
        String name = this.file.getName();
        // "archive.tar.gz" gives "gz", "README" gives "", and ".bashrc" gives "bashrc".
        int lastIndexOf = name.lastIndexOf('.');
        return lastIndexOf == -1 ? "" : name.substring(lastIndexOf + 1);
    }

    public final FileType type() {
        return this.type;
    }

    public File file() {
        if (this.type == FileType.External) {
            // With a storage root of "/sdcard" and a path "pics/a.jpg", this yields
            // "/sdcard/pics/a.jpg".
            return new File(Gdx.files.getExternalStoragePath(), this.file.getPath());
        }
        return this.file;
    }

    public InputStream read() {
        // Classpath always reads from the class loader. Internal and Local use it only when no
        // file exists at file().
        if (this.type == FileType.Classpath || ((this.type == FileType.Internal && !file().exists()) || (this.type == FileType.Local && !file().exists()))) {
            // The leading slash makes the lookup start at the classpath root rather than under
            // this class's package.
            InputStream resourceAsStream = FileHandle.class.getResourceAsStream("/" + this.file.getPath().replace('\\', '/'));
            if (resourceAsStream != null) {
                return resourceAsStream;
            }
            throw new GdxRuntimeException("File not found: " + this.file + " (" + this.type + ")");
        }
        try {
            return new FileInputStream(file());
        } catch (Exception e) {
            // Only checked after the open fails, so the message can tell a directory apart from
            // other errors.
            if (file().isDirectory()) {
                throw new GdxRuntimeException("Cannot open a stream to a directory: " + this.file + " (" + this.type + ")", e);
            }
            throw new GdxRuntimeException("Error reading file: " + this.file + " (" + this.type + ")", e);
        }
    }

    public final byte[] readBytes() {
        InputStream openStream = read();
        try {
            int length = (int) length();
            // length() returns 0 when the size is unknown, so 512 is used as the starting buffer
            // size instead.
            return StreamUtils.copyStreamToByteArray(openStream, length == 0 ? 512 : length);
        } catch (IOException e) {
            throw new GdxRuntimeException("Error reading file: " + this, e);
        } finally {
            StreamUtils.closeQuietly(openStream);
        }
    }

    public FileHandle child(String name) {
        // With an empty parent path, new File(parent, name) would resolve name against the default
        // root directory, so name is used alone.
        return this.file.getPath().length() == 0 ? new FileHandle(new File(name), this.type) : new FileHandle(new File(this.file, name), this.type);
    }

    public boolean exists() {
        // Internal returns true when the file is on disk and otherwise falls through to the
        // resource lookup; Classpath goes straight to it; the other types check the disk only.
        switch (this.type) {
            case Internal:
                if (!file().exists()) {
                    break;
                }
                return true;
            case Classpath:
                break;
            default:
                return file().exists();
        }
        // missing internal files fall back to the classpath
        return FileHandle.class.getResource("/" + this.file.getPath().replace('\\', '/')) != null;
    }

    public long length() {
        // Only Classpath and Internal without a file on disk are measured through a stream; a
        // missing Local file gets File.length(), which is 0.
        if (!(this.type == FileType.Classpath || (this.type == FileType.Internal && !this.file.exists()))) {
            return file().length();
        }
        InputStream openStream = read();
        try {
            // available() counts the bytes readable without blocking, which may be fewer than the
            // full size; any failure gives 0.
            return openStream.available();
        } catch (Exception e) {
            return 0;
        } finally {
            StreamUtils.closeQuietly(openStream);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FileHandle)) {
            return false;
        }
        FileHandle other = (FileHandle) obj;
        return this.type == other.type && path().equals(other.path());
    }

    @Override
    public int hashCode() {
        // Uses the same type and normalised path as equals(), so equal handles hash alike.
        return (this.type.hashCode() + 37) * 67 + path().hashCode();
    }

    @Override
    public String toString() {
        return this.file.getPath().replace('\\', '/');
    }
}
