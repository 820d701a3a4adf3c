package com.badlogic.gdx.c;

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
        a handle = new a("husky.png", f_2.Internal);
        assertTrue(handle.b());
        byte[] bytes = handle.i();
        assertEquals(bytes.length, handle.c());
        assertEquals(0x89, bytes[0] & 0xff);
        assertFalse(new a("husky.png", f_2.Absolute).b());
    }

    @Test
    public void missingFilesAndDirectoriesFailWithTheirMessage() {
        String dir = folder.getRoot().getPath();
        assertEquals("File not found: none.png (Internal)",
                assertThrows(com.badlogic.gdx.utils.g.class, () -> new a("none.png", f_2.Internal).i()).getMessage());
        assertEquals("Error reading file: " + dir + "/none.png (Absolute)",
                assertThrows(com.badlogic.gdx.utils.g.class, () -> new a(dir + "/none.png").a()).getMessage());
        assertEquals("Cannot open a stream to a directory: " + dir + " (Absolute)",
                assertThrows(com.badlogic.gdx.utils.g.class, () -> new a(dir).a()).getMessage());
    }

    @Test
    public void pathsNamesAndEquality() {
        assertEquals("x.png", new a("", f_2.Local).a("x.png").e());
        assertEquals("d/x.png", new a("d", f_2.Local).a("x.png").toString());
        assertEquals("gz", new a("map.tar.gz").g());
        assertEquals("cfg", new a(".cfg").g());
        assertEquals("", new a("d.x/readme").g());
        a back = new a("d\\x.png", f_2.Local);
        a forward = new a("d/x.png", f_2.Local);
        assertEquals(forward, back);
        assertEquals(forward.hashCode(), back.hashCode());
        assertNotEquals(forward, new a("d/x.png", f_2.Internal));
    }

    @Test
    public void externalFilesLieUnderTheStorageDirectory() throws Exception {
        g.e = folder::getRoot;
        Files.write(new File(folder.getRoot(), "f.txt").toPath(), new byte[]{1, 2, 3, 4, 5});
        a handle = new a("f.txt", f_2.External);
        assertTrue(handle.b());
        assertEquals(5, handle.c());
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5}, handle.i());
    }
}
