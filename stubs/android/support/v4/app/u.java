// Stand-in for a support-library activity class under a shrunk name that no registry serves.
package android.support.v4.app;

public class u extends FragmentActivity {
}
