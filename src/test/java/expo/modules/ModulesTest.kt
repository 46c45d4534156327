/*
 * Runs two modules through the module-definition maps under Robolectric. App builds one AppContext
 * shared by both modules, and every test class that extends it gets its own. Each member is looked
 * up by the name the definition registered, so renaming a Function, Constant or Prop breaks these
 * lookups. storesWidgetData depends on call order: its first getItem reads what was stored before
 * setItem ran. Example asserts nothing and only prints results for the value system property.
 */
package expo.modules

import expo.modules.androidsharedpreferences.AndroidSharedPreferencesModule
import expo.modules.emojikeyboard.ExpoEmojiKeyboardModule
import expo.modules.emojikeyboard.ExpoEmojiKeyboardView
import expo.modules.kotlin.AppContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's side: loads both modules. */
open class App {
  val appContext = AppContext(RuntimeEnvironment.getApplication())
  /**
   * appContext is assigned before definition(), so module code such as sendEvent finds it
   * initialised.
   */
  val preferences = AndroidSharedPreferencesModule().also { it.appContext = appContext }.definition()
  val emojiKeyboard = ExpoEmojiKeyboardModule().also { it.appContext = appContext }.definition()
  /**
   * reactContext is the Robolectric application passed above, so the non-null assertion holds.
   */
  val view = ExpoEmojiKeyboardView(appContext.reactContext!!)
}

@RunWith(RobolectricTestRunner::class)
class ModulesTest : App() {
  @Test
  fun storesWidgetData() {
    assertEquals("https://app.example", preferences.call("getItem"))
    assertEquals(true, preferences.call("setItem", "{}"))
    assertEquals("{}", preferences.call("getItem"))
  }

  @Test
  fun emojiKeyboard() {
    assertEquals(Math.PI, emojiKeyboard["PI"])
    assertEquals("Hello world! 👋", emojiKeyboard.call("hello"))
    emojiKeyboard.call("setValueAsync", "😀")
    // sendEvent appends to the shared events list, so this expects exactly one event since App was
    // built.
    assertEquals(listOf("onChange" to mapOf("value" to "😀")), appContext.events)
    // With two arguments, call takes its two-parameter branch; the test only checks that the prop
    // setter runs without throwing.
    emojiKeyboard.call("name", view, "Ann")
  }
}

/** The start: the app's JavaScript, on -Dvalue. */
@RunWith(RobolectricTestRunner::class)
class Example : App() {
  @Test
  fun run() {
    val value = System.getProperty("value")
    println(listOf(preferences.call("getItem"), preferences.call("setItem", value), preferences.call("getItem"),
      emojiKeyboard["PI"], emojiKeyboard.call("hello")))
    emojiKeyboard.call("setValueAsync", value)
    emojiKeyboard.call("name", view, value)
    println(appContext.events)
  }
}
