// Stand-in for Expo's modules core: a module, and each member under its name as JavaScript sees it.
package expo.modules.kotlin.modules

import expo.modules.kotlin.AppContext
import kotlin.reflect.KClass

abstract class Module {
  lateinit var appContext: AppContext

  abstract fun definition(): ModuleDefinition

  fun sendEvent(name: String, body: Map<String, Any?>) {
    // This stub only records the event, while Expo's sendEvent emits it to JavaScript listeners.
    appContext.events.add(name to body)
  }
}

class ModuleDefinition(block: ModuleDefinition.() -> Unit) : HashMap<String, Any>() {
  init {
    block()
  }

  fun Name(name: String) = put("Name", name)
  fun Constants(vararg constants: Pair<String, Any>) = putAll(constants)
  fun Events(vararg names: String) = put("Events", names)
  fun Function(name: String, body: Function<Any?>) = put(name, body)
  fun AsyncFunction(name: String, body: Function<Any?>) = put(name, body)

  fun View(viewClass: KClass<*>, props: ModuleDefinition.() -> Unit) {
    put("View", viewClass)
    props()
  }

  fun Prop(name: String, setter: Function<Any?>) = put(name, setter)

  /**
   * Dispatch here goes only by the body's arity, with no argument count or type checks, unlike
   * Expo.
   */
  @Suppress("UNCHECKED_CAST")
  fun call(name: String, vararg args: Any?): Any? = when (val body = get(name)) {
    is Function0<*> -> body()
    is Function1<*, *> -> (body as (Any?) -> Any?)(args[0])
    else -> (body as (Any?, Any?) -> Any?)(args[0], args[1])
  }
}
