// Stand-in for io.keiji.plistparser, which no reachable registry serves: raised for a plist
// that cannot be parsed.
package io.keiji.plistparser;

public class PListException extends Exception {

    public PListException(Throwable cause) {
        super(cause);
    }
}
