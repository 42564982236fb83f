/*
 * Each test fills one drawing class, draws once per value it holds, and compares what came out as
 * a set, so which values appear is checked but their order never is. Each test then checks the
 * exhausted draw, and where there is one, the reset. RandomProcessClass is drawn with the static
 * MainActivity.mContext pointing at a built activity, and the old value is put back in finally so
 * that later tests in the same JVM see it unchanged.
 */
package com.telsadex.vavabook;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The no-repeat random draws that the games pick items, tutoring steps and sets with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RandomDrawTest {

    /**
     * A sorted set lets draws made in any order equal the expected values, and a repeated draw
     * shrinks the set so that the comparison fails.
     */
    private static Set<Integer> set(int... values) {
        Set<Integer> s = new TreeSet<>();
        for (int v : values) s.add(v);
        return s;
    }

    @Test
    public void sheetDrawsEachAddedItemOnceAsOneBasedThenMinusOne() {
        DataStorageSheet sheet = new DataStorageSheet();
        assertEquals(-1, sheet.GetRandomValue01());
        for (int i = 0; i < 5; i++) sheet.AddRandomValue(i);
        Set<Integer> drawn = new TreeSet<>();
        // Added values come back one higher: adding 0 to 4 draws 1 to 5.
        for (int i = 0; i < 5; i++) drawn.add(sheet.GetRandomValue01());
        assertEquals(set(1, 2, 3, 4, 5), drawn);
        assertEquals(-1, sheet.GetRandomValue01());
        // The reset makes the exhausted sheet draw again from the values it already holds, instead
        // of giving -1.
        sheet.InitRandomStore01();
        assertEquals(true, drawn.contains(sheet.GetRandomValue01()));
    }

    @Test
    public void sheetItemDrawStartsEachNewRoundWithTheAddedValues() {
        Context previous = MainActivity.mContext;
        // The activity is built but never started, which is enough to give the draw a context.
        MainActivity.mContext = Robolectric.buildActivity(MainActivity.class).get();
        try {
            RandomProcessClass random = new RandomProcessClass();
            random.AddRandomValue(4);
            // One added value 4 draws 5, and a second draw gives 5 again rather than -1, because a
            // new round starts from the added values.
            assertEquals(5, random.GetRandomValue01());
            assertEquals(5, random.GetRandomValue01()); // the next round
        } finally {
            MainActivity.mContext = previous;
        }
    }

    @Test
    public void tutoringDrawsOneToNWithoutRepeatsPerListThenLastItemIndex() {
        // The per-sheet entry comes from a fresh DataStorageTutoring, and its counters are set
        // directly instead of through loading.
        DataStorageTutoring.DataStorageTutoringBySheet sheet = new DataStorageTutoring().m_aDataStorageTutoringBySheet[11];
        // With these counters, the first list draws 1 to 4 once each and then the last item index,
        // 7 - 1 = 6, while the second list draws 1 and 2.
        sheet.m_nItemSeqNum01 = 4;
        sheet.m_nItemCountNo01 = 7;
        sheet.m_nItemSeqNum02 = 2;
        Set<Integer> drawn = new TreeSet<>();
        for (int i = 0; i < 4; i++) drawn.add(sheet.GetRandomValue01());
        assertEquals(set(1, 2, 3, 4), drawn);
        assertEquals(6, sheet.GetRandomValue01());
        assertEquals(set(1, 2), set(sheet.GetRandomValue02(), sheet.GetRandomValue02()));
        sheet.InitRandomStore01();
        assertEquals(true, drawn.contains(sheet.GetRandomValue01()));
    }

    @Test
    public void setDrawCoversOneToNThenStartsANewRound() {
        RandomProcessClass02 random = new RandomProcessClass02();
        // With three active items, each round draws 1, 2 and 3 once each. The fourth draw starts a
        // new round instead of failing, so the second triple is 1 to 3 again.
        random.m_nActiveItemNum = 3;
        assertEquals(set(1, 2, 3), set(random.GetRandomValue01(), random.GetRandomValue01(), random.GetRandomValue01()));
        assertEquals(set(1, 2, 3), set(random.GetRandomValue01(), random.GetRandomValue01(), random.GetRandomValue01()));
    }

    @Test
    public void storedValueDrawReturnsEachValueOnceThenMinusOne() {
        // Unlike the sheet draws, the values come back exactly as added, not shifted by one, and
        // both an empty store and an exhausted store give -1.
        RandomProcessClass03 random = new RandomProcessClass03();
        assertEquals(-1, random.GetRandomValue01());
        random.AddRandomValue(10);
        random.AddRandomValue(20);
        random.AddRandomValue(30);
        assertEquals(set(10, 20, 30), set(random.GetRandomValue01(), random.GetRandomValue01(), random.GetRandomValue01()));
        assertEquals(-1, random.GetRandomValue01());
    }
}
