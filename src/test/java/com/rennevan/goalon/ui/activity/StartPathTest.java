package com.rennevan.goalon.ui.activity;

import com.rennevan.goalon.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartPathTest extends AppTest {

    @Test
    public void launchWithoutUserOpensLogin() {
        Robolectric.buildActivity(StartActivity.class).setup();
        started(LoginActivity.class);
    }
}
