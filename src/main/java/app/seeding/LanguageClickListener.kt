/*
 * Applies the selected language: it switches the default and resource locale, saves the choice,
 * recreates the activity and toasts a confirmation, or toasts a notice when nothing was selected.
 * holder carries the locale code and holder1 the text shown in the toast.
 */
package app.seeding

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import app.subject.ui.showCustomToast
import java.util.Locale
import kotlin.jvm.internal.Ref

class LanguageClickListener(private val adapter: OnboardingAdapter,
                            private val holder: Ref.ObjectRef<String?>,
                            private val holder1: Ref.ObjectRef<String?>,
                            private val dialog: Dialog
    ) : View.OnClickListener {
    override fun onClick(v: View) {
        if (holder.element != "") {
            val myLocale = Locale(holder.element!!)
            Locale.setDefault(myLocale) //Sets this Locale as the default Locale for the instance of the Java Virtual Machine.
            val res: Resources = adapter.context.resources
            val conf = Configuration()
            conf.locale = myLocale //Sets this configuration's locale.
            // updateConfiguration applies the new locale to the adapter context's resources before
            // the activity is recreated.
            res.updateConfiguration(conf, adapter.context.resources.displayMetrics)
            // Store selected language in SharedPreferences
            val editor: SharedPreferences.Editor =
                adapter.context.getSharedPreferences("setting", Context.MODE_PRIVATE).edit()
            // Saved under "my_lang" in the private "setting" preferences so the choice outlasts
            // the recreate and later launches.
            editor.putString("my_lang", holder.element)
            editor.apply()
            (adapter.context as Activity).recreate()
            showCustomToast("""set! ${holder1.element}""", adapter.context)
        } else {
            showCustomToast("Nothing Set", adapter.context, type = 3)
        }
        // Dismissed in both branches.
        dialog.dismiss()
    }
}
