/*
 * Declares a bare Android view with no drawing, props or state of its own.
 */
package expo.modules.emojikeyboard

import android.content.Context
import android.view.View

class ExpoEmojiKeyboardView(context: Context) : View(context)
