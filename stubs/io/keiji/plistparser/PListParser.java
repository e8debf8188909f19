// Stand-in for io.keiji.plistparser, which no reachable registry serves: hands the parsing on to
// dd-plist and gives a dictionary root as a PListDict.
package io.keiji.plistparser;

import com.dd.plist.NSDictionary;
import com.dd.plist.NSObject;
import com.dd.plist.PropertyListParser;

import java.io.InputStream;

public final class PListParser {

    private PListParser() {
    }

    public static Object parse(InputStream in) throws PListException {
        NSObject root;
        try {
            root = PropertyListParser.parse(in);
        } catch (Exception e) {
            throw new PListException(e);
        }
        return root instanceof NSDictionary ? new PListDict((NSDictionary) root) : root.toJavaObject();
    }
}
