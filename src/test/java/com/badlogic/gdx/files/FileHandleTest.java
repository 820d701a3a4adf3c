/*
 * Checks FileHandle against real files in a temporary folder and against husky.png on the test
 * class path. It covers the class-path fallback for Internal handles, the three messages read()
 * builds, path joining, extension parsing, slash-insensitive equality and External paths resolved
 * under the storage path.
 */
package com.badlogic.gdx.files;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidFiles;
import com.badlogic.gdx.utils.GdxRuntimeException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class FileHandleTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void internalFallsBackToTheClassPath() {
        FileHandle handle = new FileHandle("husky.png", FileType.Internal);
        assertTrue(handle.exists());
        byte[] bytes = handle.readBytes();
        // For a class-path resource, length() comes from available(), so equality with the byte
        // count shows the full size was reported.
        assertEquals(bytes.length, handle.length());
        // 0x89 is the first byte of the PNG signature, so real image bytes came back.
        assertEquals(0x89, bytes[0] & 0xff);
        // An Absolute handle has no class-path fallback, so the same bare name is not found.
        assertFalse(new FileHandle("husky.png", FileType.Absolute).exists());
    }

    @Test
    public void missingFilesAndDirectoriesFailWithTheirMessage() {
        String dir = folder.getRoot().getPath();
        // An Internal miss goes through the class-loader branch, so the message holds the bare
        // path and type.
        assertEquals("File not found: none.png (Internal)",
                assertThrows(GdxRuntimeException.class, () -> new FileHandle("none.png", FileType.Internal).readBytes()).getMessage());
        assertEquals("Error reading file: " + dir + "/none.png (Absolute)",
                assertThrows(GdxRuntimeException.class, () -> new FileHandle(dir + "/none.png").read()).getMessage());
        // FileInputStream fails on a directory, and read() then checks isDirectory() to choose
        // this message over the generic one.
        assertEquals("Cannot open a stream to a directory: " + dir + " (Absolute)",
                assertThrows(GdxRuntimeException.class, () -> new FileHandle(dir).read()).getMessage());
    }

    @Test
    public void pathsNamesAndEquality() {
        // An empty parent is skipped, so the child is not rooted at "/".
        assertEquals("x.png", new FileHandle("", FileType.Local).child("x.png").path());
        assertEquals("d/x.png", new FileHandle("d", FileType.Local).child("x.png").toString());
        assertEquals("gz", new FileHandle("map.tar.gz").extension());
        assertEquals("cfg", new FileHandle(".cfg").extension());
        assertEquals("", new FileHandle("d.x/readme").extension());
        FileHandle back = new FileHandle("d\\x.png", FileType.Local);
        FileHandle forward = new FileHandle("d/x.png", FileType.Local);
        // path() turns the backslash into "/", so the two handles are equal and must hash alike.
        assertEquals(forward, back);
        assertEquals(forward.hashCode(), back.hashCode());
        assertNotEquals(forward, new FileHandle("d/x.png", FileType.Internal));
    }

    @Test
    public void externalFilesLieUnderTheStorageDirectory() throws Exception {
        // Points Gdx.files at an AndroidFiles built on the temporary folder, so that External
        // handles resolve inside it, as the assertions below expect.
        Gdx.files = new AndroidFiles(folder.getRoot().getPath() + "/");
        Files.write(new File(folder.getRoot(), "f.txt").toPath(), new byte[]{1, 2, 3, 4, 5});
        FileHandle handle = new FileHandle("f.txt", FileType.External);
        assertTrue(handle.exists());
        assertEquals(5, handle.length());
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5}, handle.readBytes());
    }
}
