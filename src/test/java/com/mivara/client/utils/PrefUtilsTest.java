/*
 * Checks that PrefUtils keeps followed board ids as a set, so adding an id twice stores it once.
 */
package com.mivara.client.utils;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefUtilsTest {

    @Test
    public void followedBoardIdsAreKeptOnceEach() {
        Context context = RuntimeEnvironment.getApplication();
        PrefUtils.addCyId(context, "32");
        PrefUtils.addCyId(context, "914");
        // Adding "32" again must not grow the set: three adds of two distinct ids must leave a
        // size of 2.
        PrefUtils.addCyId(context, "32");
        assertEquals(2, PrefUtils.getCyIdSet(context).size());
    }
}
