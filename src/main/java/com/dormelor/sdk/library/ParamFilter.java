/*
 * Decides whether a request parameter passes, using a set of blocked keys and, for each key, a set
 * of rules for JSON field names. Subclasses define what counts as a blocked key and how a field
 * name matches a rule; filterParams combines the two.
 */
package com.dormelor.sdk.library;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ParamFilter {
    public HashSet<String> blockedKeys;
    public HashMap<String, HashSet<String>> keyRules;

    public ParamFilter(HashSet<String> keys, HashMap<String, HashSet<String>> keyRules) {
        this.blockedKeys = keys;
        this.keyRules = keyRules;
    }

    public abstract boolean isBlockedKey(String key);

    public abstract boolean matchesRule(HashSet<String> rules, String name);

    /**
     * Returns false for an empty key or a blocked key. Returns true when no blocked keys are
     * configured, when content is empty, or after processing the content. Example: with blocked
     * set {a}, key b and content that is not JSON, the result is true.
     */
    public final boolean filterParams(String key, String content) {
        if (TextUtils.isEmpty(key)) {
            return false;
        } else if (this.blockedKeys != null && this.blockedKeys.size() > 0) {
            if (this.isBlockedKey(key)) {
                return false;
            } else if (TextUtils.isEmpty(content)) {
                return true;
            } else {
                JSONObject obj = null;
                try {
                    // Content that is not valid JSON leaves obj null, so the rule step is skipped
                    // and the result is still true.
                    obj = new JSONObject(content);
                } catch (JSONException e) {
                }
                if (obj != null && this.keyRules != null && this.keyRules.size() > 0 && this.keyRules.containsKey(key)) {
                    HashSet<String> rules = this.keyRules.get(key);
                    if (rules != null && rules.size() > 0) {
                        // Fields whose names match a rule are removed from the parsed object
                        // through its key iterator, and any error from the removal is swallowed.
                        Iterator<String> names = obj.keys();

                        while (names.hasNext()) {
                            String name = names.next();
                            if (this.matchesRule(rules, name)) {
                                try {
                                    names.remove();
                                } catch (Throwable ignore) {
                                }
                            }
                        }
                    }
                }

                return true;
            }
        } else {
            return true;
        }
    }
}
