// Stand-in for io.keiji.plistparser, which no reachable registry serves: a plist dictionary
// read through dd-plist's NSDictionary.
package io.keiji.plistparser;

import com.dd.plist.NSDictionary;
import com.dd.plist.NSObject;

import java.util.Set;

public class PListDict {
    private final NSDictionary dict;

    PListDict(NSDictionary dict) {
        this.dict = dict;
    }

    public Set<String> keySet() {
        return dict.keySet();
    }

    /** The value under key as text (a number gives its digits), or null when there is none. */
    public String getString(String key) {
        NSObject value = dict.get(key);
        return value == null ? null : value.toString();
    }

    public PListDict getPListDict(String key) {
        return new PListDict((NSDictionary) dict.get(key));
    }
}
