package com.telvolor.dailynews;

import static org.junit.Assert.assertSame;


import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStarts() {
        assertSame(RuntimeEnvironment.getApplication(), ZeusApplication.instance);
    }
}
