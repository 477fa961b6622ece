/*
 * Checks that preferences written through one MyApplication instance are read back through a fresh
 * instance, and that MyApplication.getAppContext matches the test application's context.
 */
package com.sxzyrj.jiujiujuan.application;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void preferencesFromNewInstancesAreShared() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the read on the next line sees the value.
        new MyApplication().getMotherSharedPreferences(context).edit().putString("userid", "7").commit();
        assertEquals("7", new MyApplication().getMotherSharedPreferences(context).getString("userid", ""));
        assertEquals(context.getApplicationContext(), MyApplication.getAppContext());
    }
}
