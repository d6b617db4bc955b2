/*
 * Checks ApiClientHolder, taken from the started activity's getViewState, against the RandomServer
 * the tests run. generateIntegers takes count, min, max and a flag; randomNumbers takes per-set
 * counts, mins, maxes and flags. A request the server cannot meet comes back to the caller as
 * null.
 */
package org.mivavan.randomapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import api.ApiClientHolder;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** Issue 3: the app's client (RandomActivity's lazy view state) against the stand-in server. */
public class ServiceClientTest extends AppTestBase {
    private ApiClientHolder client;

    @Before
    public void startApp() {
        // Every test gets the client of a freshly started activity.
        client = startActivity().getViewState();
    }

    @Test
    public void drawWithoutReplacementGivesDistinctValuesInRange() {
        // With false as the last argument, 40 values from 1..49 must all differ.
        List<Integer> values = client.generateIntegers(40, 1, 49, false);
        assertEquals(40, values.size());
        assertEquals(40, new HashSet<>(values).size());
        for (int v : values) {
            assertTrue(v >= 1 && v <= 49);
        }
    }

    @Test
    public void impossibleDrawReachesCallerAsFailure() {
        // 60 distinct values cannot come from 49, and min 10 above max 1 is empty. In the ticket
        // call set 0 is fine, but set 1 asks 3 distinct values from 1..2, and the whole call gives
        // null.
        assertNull(client.generateIntegers(60, 1, 49, false));
        assertNull(client.generateIntegers(1, 10, 1, true));
        assertNull(client.randomNumbers(2, Arrays.asList(5, 3), Arrays.asList(1, 1), Arrays.asList(69, 2),
                Arrays.asList(false, false)));
    }

    @Test
    public void ticketRequestGivesOneSequencePerSetWithItsOwnRange() {
        List<List<Integer>> sets = client.randomNumbers(2, Arrays.asList(5, 3), Arrays.asList(1, 100),
                Arrays.asList(69, 102), Arrays.asList(false, false));
        assertEquals(2, sets.size());
        assertEquals(5, new HashSet<>(sets.get(0)).size());
        for (int v : sets.get(0)) {
            assertTrue(v >= 1 && v <= 69);
        }
        // Three distinct values from 100..102 can only be exactly those three.
        assertEquals(new HashSet<>(Arrays.asList(100, 101, 102)), new HashSet<>(sets.get(1)));
    }
}
