package com.cylebex.enlighten.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/** Photos saved at once (the picker's confirm screen saves them on parallel threads) each get their own file. */
@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Test
    public void imageFilesMadeInTheSameMomentNeverShareAName() throws Exception {
        Set<String> paths = new HashSet<>();
        for (int i = 0; i < 20; i++) {
            paths.add(FileUtils.saveImageForUpload(null).getAbsolutePath());
        }
        assertEquals(20, paths.size());
    }
}
