/*
 * Runs the settings save on the IO dispatcher, then shows the success toast, also when nothing had
 * changed and nothing was saved.
 */
package app.setting2

import app.subject.ui.showCustomToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveSettingRunBlocking(private  val fragment: SettingFragment) {

    suspend operator fun invoke(){

        withContext(Dispatchers.IO) {

            val  save =SaveSettingCoroutine(fragment)

            save.invoke()

            }

        showCustomToast("Saved Successfully!", fragment.context!!, 1)


    }

}
