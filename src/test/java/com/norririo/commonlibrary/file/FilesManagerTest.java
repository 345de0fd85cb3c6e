/*
 * Checks FilesManager's folder layout and its delete helpers against Robolectric's external
 * storage. Each test seeds real files through touch and calls one FilesManager method. It then
 * checks both the boolean result and what is left on disk.
 */
package com.norririo.commonlibrary.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class FilesManagerTest {

    /**
     * Creates parent folders first so nested paths like x/y/z.png work. The assert fails the test
     * if the file already existed, since createNewFile then returns false.
     */
    private static File touch(File dir, String path) throws IOException {
        File file = new File(dir, path);
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
        return file;
    }

    @Test
    public void foldersSitUnderExternalStorage() {
        // Robolectric gives each test its own external storage folder, while APP_ROOT_DIR keeps the
        // one seen when FilesManager loaded: compare the folders' names.
        File root = FilesManager.APP_ROOT_DIR;
        // The root is a folder named NutsGame directly inside the external storage folder.
        assertEquals("NutsGame", root.getName());
        assertEquals(Environment.getExternalStorageDirectory().getName(), root.getParentFile().getName());
        assertEquals(new File(root, "temp/screenshot/image"), FilesManager.APP_SCREENSHOT_IMAGE_DIR);
    }

    @Test
    public void deleteFileRemovesOnlyAnExistingFile() throws IOException {
        File file = touch(FilesManager.APP_TEMP_DIR, "a.txt");
        assertTrue(FilesManager.deleteFile(file));
        assertFalse(file.exists());

        // null, an already deleted file and a folder all give false, and the folder is left in
        // place.
        assertFalse(FilesManager.deleteFile(null));
        assertFalse(FilesManager.deleteFile(file));
        assertFalse(FilesManager.deleteFile(FilesManager.APP_TEMP_DIR));
        assertTrue(FilesManager.APP_TEMP_DIR.exists());
    }

    @Test
    public void deleteDirectoryRemovesANestedTree() throws IOException {
        File dir = new File(FilesManager.APP_IMAGE_CACHE_DIR, "tree");
        touch(dir, "q.png");
        touch(dir, "x/y/z.png");
        // With false, only the contents go, both the top file and the x/y subtree, and the folder
        // itself stays. With true, the folder is removed as well.
        assertTrue(FilesManager.deleteDirectory(dir, false));
        assertTrue(dir.isDirectory());
        assertEquals(0, dir.list().length);

        touch(dir, "x/y/z.png");
        assertTrue(FilesManager.deleteDirectory(dir, true));
        assertFalse(dir.exists());
    }

    @Test
    public void deleteDirectoryRefusesWhatIsNoFolder() throws IOException {
        // null, a missing path and a plain file are all refused with false, and the plain file
        // survives.
        assertFalse(FilesManager.deleteDirectory(null, true));
        assertFalse(FilesManager.deleteDirectory(new File(FilesManager.APP_ROOT_DIR, "missing"), true));
        File file = touch(FilesManager.APP_ROOT_DIR, "plain.txt");
        assertFalse(FilesManager.deleteDirectory(file, true));
        assertTrue(file.exists());
    }

    @Test
    public void clearCacheEmptiesTheFourFolders() throws Exception {
        File[] dirs = {FilesManager.APP_IMAGE_CACHE_DIR, FilesManager.APP_WEB_CACHE_DIR,
                FilesManager.APP_LOG_DIR, FilesManager.APP_TEMP_DIR};
        for (File dir : dirs) {
            touch(dir, "top.txt");
            touch(dir, "a/b/deep.txt");
        }
        FilesManager.clearCache();
        // One ten-second deadline covers all four folders, polled every 20 ms, so the check does
        // not rely on clearCache having finished when it returns.
        long deadline = System.currentTimeMillis() + 10000;
        for (File dir : dirs) {
            while (dir.list().length > 0 && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
            // Clearing empties each folder but keeps the folder itself.
            assertTrue(dir.isDirectory());
            assertEquals(0, dir.list().length);
        }
    }
}
