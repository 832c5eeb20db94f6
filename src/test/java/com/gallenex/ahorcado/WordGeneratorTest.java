/*
 * Calls generateNewWord for every language number 1 to 5 and level 1 to 3 and checks that the word
 * is in the private array named by level and language; numbers outside those ranges must give an
 * empty string.
 */
package com.gallenex.ahorcado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;

public class WordGeneratorTest {

    @Test
    public void generatesWordOfTheListForEachLanguageAndDifficultyAndEmptyOutside() throws Exception {
        WordGenerator gen = new WordGenerator();
        String[] levels = {"easy", "medium", "hard"};
        String[] languages = {"ES", "EN", "GE", "PO", "PT"};
        for (int level = 1; level <= 3; level++) {
            // Language numbers follow the array order ES, EN, GE, PO, PT, so (4, 3) is read from
            // hardPO.
            for (int language = 1; language <= 5; language++) {
                Field field = WordGenerator.class.getDeclaredField(levels[level - 1] + languages[language - 1]);
                field.setAccessible(true);
                String word = gen.generateNewWord(language, level);
                assertTrue(word, Arrays.asList((String[]) field.get(gen)).contains(word));
            }
        }
        // Either number out of range, low or high, gives an empty word.
        assertEquals("", gen.generateNewWord(0, 1));
        assertEquals("", gen.generateNewWord(6, 2));
        assertEquals("", gen.generateNewWord(1, 0));
        assertEquals("", gen.generateNewWord(2, 4));
    }
}
