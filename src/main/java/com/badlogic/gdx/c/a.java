package com.badlogic.gdx.c;

import com.badlogic.gdx.f_2;
import com.badlogic.gdx.g;
import com.badlogic.gdx.utils.aq;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Pairs a path with a location type. For External, d() resolves the path under the File returned
 * by g.e.a(). Classpath content, and Internal or Local content with no file on disk, is read as a
 * class-loader resource.
 */
public class a {
    protected File b;
    protected f_2 c;

    protected a() {
    }

    public a(String str) {
        this.b = new File(str);
        this.c = f_2.Absolute;
    }

    public a(String str, f_2 type) {
        this.c = type;
        this.b = new File(str);
    }

    public a(File file, f_2 type) {
        this.b = file;
        this.c = type;
    }

    public final String e() {
        return this.b.getPath().replace('\\', '/');
    }

    public final String f() {
        return this.b.getName();
    }

    /**
     * This is the text after the last dot, or "" if there is none. "map.tar.gz" gives "gz" and
     * ".cfg" gives "cfg".
     */
    public final String g() {
        String name = this.b.getName();
        int lastIndexOf = name.lastIndexOf('.');
        return lastIndexOf == -1 ? "" : name.substring(lastIndexOf + 1);
    }

    public final f_2 h() {
        return this.c;
    }

    public File d() {
        if (this.c == f_2.External) {
            return new File(g.e.a(), this.b.getPath());
        }
        return this.b;
    }

    public InputStream a() {
        // Classpath always reads from the class loader. Internal and Local use it only when no
        // file exists at d().
        if (this.c == f_2.Classpath || ((this.c == f_2.Internal && !d().exists()) || (this.c == f_2.Local && !d().exists()))) {
            // Resource names are absolute and slash-separated, so backslashes are converted first.
            InputStream resourceAsStream = a.class.getResourceAsStream("/" + this.b.getPath().replace('\\', '/'));
            if (resourceAsStream != null) {
                return resourceAsStream;
            }
            throw new com.badlogic.gdx.utils.g("File not found: " + this.b + " (" + this.c + ")");
        }
        try {
            return new FileInputStream(d());
        } catch (Exception e) {
            if (d().isDirectory()) {
                throw new com.badlogic.gdx.utils.g("Cannot open a stream to a directory: " + this.b + " (" + this.c + ")", e);
            }
            throw new com.badlogic.gdx.utils.g("Error reading file: " + this.b + " (" + this.c + ")", e);
        }
    }

    public final byte[] i() {
        InputStream openStream = a();
        try {
            int length = (int) c();
            // c() returns 0 when the size is unknown, so 512 is used as the starting buffer size
            // instead.
            return aq.a(openStream, length == 0 ? 512 : length);
        } catch (IOException e) {
            throw new com.badlogic.gdx.utils.g("Error reading file: " + this, e);
        } finally {
            // The stream is closed whether the read succeeds or throws.
            aq.a(openStream);
        }
    }

    public a a(String str) {
        // An empty path must not become a parent. new File(new File(""), "x") resolves to "/x",
        // not "x".
        return this.b.getPath().length() == 0 ? new a(new File(str), this.c) : new a(new File(this.b, str), this.c);
    }

    public boolean b() {
        switch (this.c) {
            case Internal:
                if (!d().exists()) {
                    break;
                }
                return true;
            case Classpath:
                break;
            default:
                return d().exists();
        }
        // missing internal files fall back to the classpath
        return a.class.getResource("/" + this.b.getPath().replace('\\', '/')) != null;
    }

    public long c() {
        // The file system size is used unless the content comes from the class loader. That case
        // opens a stream and uses available(), or 0 if that fails.
        if (!(this.c == f_2.Classpath || (this.c == f_2.Internal && !this.b.exists()))) {
            return d().length();
        }
        InputStream openStream = a();
        try {
            long available = (long) openStream.available();
            return available;
        } catch (Exception e) {
            return 0;
        } finally {
            aq.a(openStream);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof a)) {
            return false;
        }
        a other = (a) obj;
        return this.c == other.c && e().equals(other.e());
    }

    @Override
    public int hashCode() {
        // Matches equals. Both use the type and the forward-slash path, so "a\b" and "a/b" of one
        // type hash alike.
        return (this.c.hashCode() + 37) * 67 + e().hashCode();
    }

    @Override
    public String toString() {
        return this.b.getPath().replace('\\', '/');
    }
}
