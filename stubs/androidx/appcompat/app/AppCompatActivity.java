// Stand-in for androidx AppCompatActivity: a FragmentActivity (the host's Material theme stands in for AppCompat's).
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
