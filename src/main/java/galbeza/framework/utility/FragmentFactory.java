/*
 * Static entry point taking an integer fragment type and returning a support Fragment.
 */
package galbeza.framework.utility;

import android.support.v4.app.Fragment;

public class FragmentFactory {
    public static Fragment getFragment(int fragmentType) {
        return null;
    }
}
