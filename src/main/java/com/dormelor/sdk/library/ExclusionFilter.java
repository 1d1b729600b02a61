package com.dormelor.sdk.library;

import java.util.HashMap;
import java.util.HashSet;

/**
 * A filter for excluding blocked keys and specific rules for certain keys.
 */
public class ExclusionFilter extends ParamFilter {

    /**
     * Constructs an ExclusionFilter with specified blocked keys and rules for certain keys.
     *
     * @param blockedKeys A set of keys that are blocked.
     * @param keyRules    A map of keys with their associated exclusion rules.
     */
    public ExclusionFilter(HashSet<String> blockedKeys, HashMap<String, HashSet<String>> keyRules) {
        super(blockedKeys, keyRules);
    }

    /**
     * Checks whether the specified key is absent from the blocked keys.
     *
     * @param key The key to check.
     * @return true if the key is not in the blocked keys set, false otherwise.
     */
    @Override
    public boolean isBlockedKey(String key) {
        // Despite the name, this returns true for keys that are absent from blockedKeys and false
        // for keys in it.
        return !this.blockedKeys.contains(key);
    }

    /**
     * Checks if the value for a specific key does not match the exclusion rule.
     *
     * @param value The rule values set for a particular key.
     * @param key   The key to check.
     * @return true if the value set does not contain the specified key, false otherwise.
     */
    @Override
    public boolean matchesRule(HashSet<String> value, String key) {
        // Returns true when the key is not among the rule values. A null value set throws
        // NullPointerException.
        return !value.contains(key);
    }
}
