/*
 * Named invocation triggers; equality is by reference, so compare against the predefined
 * instances.
 */
package com.selletro.feedback.models

class InvocationEvent(val name: String) {
    companion object {
        val shake = InvocationEvent("shake")
        val screenshot = InvocationEvent("screenshot")
        val all = setOf(shake, screenshot)
    }
}
