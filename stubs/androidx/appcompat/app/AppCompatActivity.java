// Stand-in for androidx.appcompat's AppCompatActivity (no reachable registry serves AppCompat):
// hands the support action bar on to the platform Activity, which does the same work.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
