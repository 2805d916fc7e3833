/*
 * Pins down how compare(solution, answer) judges a player's answer: case, articles, accents and
 * punctuation are ignored, a few typos pass, their number depends on the solution alone, and the
 * solution may stand at the end of a longer answer.
 */
package com.lansaza.smartStringCompare;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SmartStringCompareTest {
    private final SmartStringCompare compare = new SmartStringCompare();

    @Test
    public void job15_toleratesArticlesAccentsPunctuationAndATypo() {
        assertTrue(compare.compare("le pendu", "Pendu!"));
        assertTrue(compare.compare("éléphant", "elephamt"));
        assertFalse(compare.compare("chat", "chien"));
    }

    @Test
    public void emptyAnswerFails() {
        assertFalse(compare.compare("pendu", " ?! "));
    }

    @Test
    public void typosAllowedGrowWithTheSolutionLength() {
        // One wrong letter fails in a four-letter word but passes in six; at sixteen letters two
        // pass and three fail, and at nineteen three pass.
        assertFalse(compare.compare("chat", "chut"));
        assertTrue(compare.compare("maison", "maisin"));
        // A dropped letter counts like a wrong one.
        assertTrue(compare.compare("maison", "maisn"));
        assertFalse(compare.compare("maison", "muisin"));
        assertTrue(compare.compare("anticonstitution", "antikonstitutiom"));
        assertFalse(compare.compare("anticonstitution", "antikonstitotiom"));
        assertTrue(compare.compare("anticonstitutionnel", "antikonstitotiomnel"));
    }

    @Test
    public void aLongAnswerDoesNotWidenTheTolerance() {
        assertFalse(compare.compare("rat", "completely wrong answer here"));
    }

    @Test
    public void theSolutionMayStandLaterInTheAnswer() {
        assertTrue(compare.compare("pendu", "c'est bien le pendu"));
        assertFalse(compare.compare("pendu", "c'est bien le"));
    }
}
