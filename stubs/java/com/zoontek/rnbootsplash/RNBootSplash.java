// Stand-in for react-native-bootsplash (npm only, package com.zoontek.rnbootsplash): plain Java,
// only the members this project calls.
package com.zoontek.rnbootsplash;

import android.app.Activity;
import androidx.annotation.StyleRes;

/** Shows the boot splash: the activity takes the boot theme, whose window background is the splash. */
public final class RNBootSplash {
  private RNBootSplash() {}

  /** Call before the activity's super.onCreate, so the theme applies to its window. */
  public static void init(Activity activity, @StyleRes int themeResId) {
    activity.setTheme(themeResId);
  }
}
