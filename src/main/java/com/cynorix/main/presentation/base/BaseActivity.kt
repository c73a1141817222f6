/*
 * Base activity that reads its view binding from the subclass once in onCreate and shows its root
 * as content, plus a toast helper callable from any thread.
 */
package com.cynorix.main.presentation.base

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {

    lateinit var binding: B
    abstract val viewBinding: B
    abstract val layout: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Until super.onCreate reaches this line, binding is uninitialized and any access to it
        // throws.
        binding = viewBinding
        setContentView(binding.root)
    }

    fun toast(message: String) {
        try {
            // Off the main thread the toast is posted, so the catch covers only the posting, not
            // the later show.
            runOnUiThread {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Log.e("Gssc", e.message.toString())
        }
    }
}
