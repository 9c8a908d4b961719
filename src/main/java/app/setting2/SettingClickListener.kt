/*
 * Reacts to clicks on setting views by the type fixed at construction: 0 flips the semester
 * flipper, toggles the fragment's sem and offers saving; 1 shows a toast; 2 flips the image
 * flipper.
 */
package app.setting2

import android.view.View
import android.widget.ViewFlipper
import app.core.ResourceIds
import app.subject.ui.showCustomToast

class SettingClickListener(private val type: Int, private val fragment: SettingFragment): View.OnClickListener{
    override fun onClick(view: View) {
        when(type){
            0->{
                fragment.getRootView().findViewById<ViewFlipper>(ResourceIds.setting_vf_sem).showNext()
                // 2 becomes 1 and any other value, such as 1, becomes 2.
                fragment.settings.sem =  if (fragment.settings.sem == 2.toByte()) 1 else 2
                fragment.showSaveSnackbar()
            }
            1->{
                showCustomToast("CCE 2020", fragment.context!!)
            }
            2->{
                fragment.getRootView().findViewById<ViewFlipper>(ResourceIds.setting_vf_img).showNext()
            }
        }
    }
}
