// Stand-in for androidx.appcompat (AppCompatActivity), which no reachable registry serves:
// a plain Activity with only the member the app calls.
package androidx.appcompat.app;

import android.app.Activity;
import android.app.FragmentManager;

public class AppCompatActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
