/*
 * Scans a text position by position against a shared word set, and can report whether any word
 * occurs, collect the distinct words found in order, or mask each one with the replacement
 * repeated once per character. The set is a public static HashSet that callers fill, and it is
 * read without locking.
 */
package com.welsalio.app.utlis.user;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Finds and masks the words of its word set in a text. matchType 1 takes the shortest word found
 * at a position, any other value the longest.
 */
public class SensitiveWordFilter {
    public static final Set<String> words = new HashSet<>();

    private static int matchLength(String text, int begin, int matchType) {
        int found = 0;
        // Tries every substring from begin to the end of the text. With words {"ab", "abc"} and
        // text "abcd" from 0, type 1 stops at "ab" and returns 2; any other type runs on and
        // returns 3.
        for (int end = begin + 1; end <= text.length(); end++) {
            if (words.contains(text.substring(begin, end))) {
                found = end - begin;
                if (matchType == 1) break;
            }
        }
        return found;
    }

    public static boolean contains(String text, int matchType) {
        for (int i = 0; i < text.length(); i++) {
            if (matchLength(text, i, matchType) > 0) return true;
        }
        return false;
    }

    public static Set<String> getSensitiveWord(String text, int matchType) {
        Set<String> found = new LinkedHashSet<>();
        for (int i = 0; i < text.length(); i++) {
            int length = matchLength(text, i, matchType);
            if (length > 0) {
                found.add(text.substring(i, i + length));
                // Skips past the match, so a word that starts inside it is not reported.
                i += length - 1;
            }
        }
        return found;
    }

    public static Set<String> getSensitiveWord(String text) {
        return getSensitiveWord(text, 2);
    }

    public static String replaceSensitiveWord(String text, char replaceChar, int matchType) {
        return replaceSensitiveWord(text, String.valueOf(replaceChar), matchType);
    }

    public static String replaceSensitiveWord(String text, String replace, int matchType) {
        String result = text;
        for (String word : getSensitiveWord(text, matchType)) {
            StringBuilder mask = new StringBuilder();
            for (int i = 0; i < word.length(); i++) mask.append(replace);
            // replace swaps every occurrence of the word in the whole text, not only the spot
            // where it was found.
            result = result.replace(word, mask);
        }
        return result;
    }
}
