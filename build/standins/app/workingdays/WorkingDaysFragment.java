// Build stand-in (build/standins/README.md) while app/workingdays/WorkingDaysFragment is excluded.
package app.workingdays;

import androidx.fragment.app.Fragment;

public class WorkingDaysFragment extends Fragment {
}
