/*
 * Runs the library end to end under Robolectric, printing results instead of asserting them. It
 * seeds the image-cache and log folders with a top-level file and a nested one, then calls
 * clearCache and waits for both folders to empty. It then prints two time conversions.
 */
package com.norririo.commonlibrary;

import com.norririo.commonlibrary.file.FilesManager;
import com.norririo.commonlibrary.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

/**
 * Uses the library as an app would: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        System.out.println("root: " + FilesManager.APP_ROOT_DIR);
        File[] dirs = {FilesManager.APP_IMAGE_CACHE_DIR, FilesManager.APP_LOG_DIR};
        for (File dir : dirs) {
            new File(dir, "sub").mkdirs();
            new File(dir, "a.txt").createNewFile();
            new File(dir, "sub/b.txt").createNewFile();
            System.out.println("before: " + dir + " " + Arrays.toString(dir.list()));
        }
        FilesManager.clearCache();
        // Polls at most 100 times at 20 ms, about two seconds, and stops early once both folders
        // list nothing. The "after" listing then prints whatever is still there.
        for (int i = 0; i < 100 && (dirs[0].list().length > 0 || dirs[1].list().length > 0); i++) {
            Thread.sleep(20);
        }
        for (File dir : dirs) {
            System.out.println("after:  " + dir + " " + Arrays.toString(dir.list()));
        }
        System.out.println("getTime(\"2023-11-14 22:13:20\") = " + TimeUtils.getTime("2023-11-14 22:13:20"));
        System.out.println("timeStampToString(\"1700000000\") = " + TimeUtils.timeStampToString("1700000000"));
    }
}
