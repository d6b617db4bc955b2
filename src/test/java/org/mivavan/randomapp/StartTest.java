package org.mivavan.randomapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.lifecycle.n_2;

import app.coins.loader.CoinFragment;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void startShowsMenuAndCoinScreen() {
        startActivity();
        assertTrue(activity.resumed);
        ViewGroup menuContainer = activity.findViewById(R.id.menu_container);
        ViewGroup modeContainer = activity.findViewById(R.id.mode_container);
        assertEquals(1, menuContainer.getChildCount());
        assertEquals(1, modeContainer.getChildCount());
        assertTrue(activity.fragmentFour instanceof CoinFragment);
        assertTrue(activity.fragmentFour.M.c.isAtLeast(n_2.RESUMED));
        assertEquals(activity.fragmentFour.modeView, modeContainer.getChildAt(0));
    }
}
