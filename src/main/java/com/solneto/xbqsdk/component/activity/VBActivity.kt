/*
 * Gives activities a typed view binding without inflation code of their own. onCreate finds the
 * binding class by reflection over the generic superclass chain. It then calls that class's static
 * inflate(LayoutInflater) and sets the root as the content view.
 */
package com.solneto.xbqsdk.component.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Base activity that inflates the view binding named by its subclass's type argument and shows
 * it; [binding] is ready once super.onCreate returns.
 */
abstract class VBActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB

    val context: Context
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding()
        setContentView(binding.root)
    }

    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(): VB {
        // Walks up from the runtime class, so a subclass several levels below the parameterised
        // base, such as a generated Hilt base, still resolves.
        var type: Class<*>? = javaClass
        while (type != null) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType) {
                // Only concrete Class arguments that implement ViewBinding count; a type variable
                // is skipped and the search moves to the next superclass.
                val bindingClass = superType.actualTypeArguments
                    .filterIsInstance<Class<*>>()
                    .firstOrNull { ViewBinding::class.java.isAssignableFrom(it) }
                if (bindingClass != null) {
                    return bindingClass.getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, layoutInflater) as VB
                }
            }
            type = type.superclass
        }
        // Reached when no class in the chain names a concrete ViewBinding, for example when the
        // runtime class is itself still generic.
        throw IllegalStateException("${javaClass.name} names no ViewBinding type")
    }
}
