package com.badlogic.gdx.files;

import com.badlogic.gdx.f_2;
import com.badlogic.gdx.g;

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
        FileHandle handle = new FileHandle("husky.png", f_2.Internal);
        assertTrue(handle.exists());
        byte[] bytes = handle.readBytes();
        assertEquals(bytes.length, handle.length());
        assertEquals(0x89, bytes[0] & 0xff);
        assertFalse(new FileHandle("husky.png", f_2.Absolute).exists());
    }

    @Test
    public void missingFilesAndDirectoriesFailWithTheirMessage() {
        String dir = folder.getRoot().getPath();
        assertEquals("File not found: none.png (Internal)",
                assertThrows(com.badlogic.gdx.utils.g.class, () -> new FileHandle("none.png", f_2.Internal).readBytes()).getMessage());
        assertEquals("Error reading file: " + dir + "/none.png (Absolute)",
                assertThrows(com.badlogic.gdx.utils.g.class, () -> new FileHandle(dir + "/none.png").read()).getMessage());
        assertEquals("Cannot open a stream to a directory: " + dir + " (Absolute)",
                assertThrows(com.badlogic.gdx.utils.g.class, () -> new FileHandle(dir).read()).getMessage());
    }

    @Test
    public void pathsNamesAndEquality() {
        assertEquals("x.png", new FileHandle("", f_2.Local).child("x.png").path());
        assertEquals("d/x.png", new FileHandle("d", f_2.Local).child("x.png").toString());
        assertEquals("gz", new FileHandle("map.tar.gz").extension());
        assertEquals("cfg", new FileHandle(".cfg").extension());
        assertEquals("", new FileHandle("d.x/readme").extension());
        FileHandle back = new FileHandle("d\\x.png", f_2.Local);
        FileHandle forward = new FileHandle("d/x.png", f_2.Local);
        assertEquals(forward, back);
        assertEquals(forward.hashCode(), back.hashCode());
        assertNotEquals(forward, new FileHandle("d/x.png", f_2.Internal));
    }

    @Test
    public void externalFilesLieUnderTheStorageDirectory() throws Exception {
        g.e = folder::getRoot;
        Files.write(new File(folder.getRoot(), "f.txt").toPath(), new byte[]{1, 2, 3, 4, 5});
        FileHandle handle = new FileHandle("f.txt", f_2.External);
        assertTrue(handle.exists());
        assertEquals(5, handle.length());
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5}, handle.readBytes());
    }
}
