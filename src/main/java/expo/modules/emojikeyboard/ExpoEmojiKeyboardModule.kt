package expo.modules.emojikeyboard

import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

/**
 * Native module registered as "ExpoEmojiKeyboard". setValueAsync sends its string argument back to
 * JavaScript as the "value" field of an onChange event, which is why "onChange" appears in Events.
 */
class ExpoEmojiKeyboardModule : Module() {
  // The definition consists of components that describe the module's functionality and behavior.
  override fun definition() = ModuleDefinition {
    // Sets the name of the module that JavaScript code will use to refer to the module.
    Name("ExpoEmojiKeyboard")

    // Sets constant properties on the module.
    Constants(
      "PI" to Math.PI
    )

    // Defines event names that the module can send to JavaScript.
    Events("onChange")

    // Defines a JavaScript synchronous function.
    Function("hello") {
      "Hello world! 👋"
    }

    // Defines a JavaScript function that always returns a Promise.
    AsyncFunction("setValueAsync") { value: String ->
      // Send an event to JavaScript.
      sendEvent("onChange", mapOf(
        "value" to value
      ))
    }

    // Enables the module to be used as a native view.
    View(ExpoEmojiKeyboardView::class) {
      // Defines a setter for the `name` prop.
      Prop("name") { view: ExpoEmojiKeyboardView, prop: String ->
        println(prop)
      }
    }
  }
}
