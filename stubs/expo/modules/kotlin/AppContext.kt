// Stand-in for Expo's modules core: the app that a module runs in.
package expo.modules.kotlin

import android.content.Context

/**
 * Unlike Expo's AppContext, this stub keeps sent events in a list for tests to read.
 */
class AppContext(val reactContext: Context?) {
  /** Events sent to JavaScript, in order. */
  val events = mutableListOf<Pair<String, Any>>()
}
