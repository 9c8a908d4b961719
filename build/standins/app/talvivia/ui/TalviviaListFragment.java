// Build stand-in (build/standins/README.md) while app/talvivia/ui/TalviviaListFragment is excluded.
package app.talvivia.ui;

import androidx.fragment.app.Fragment;

public class TalviviaListFragment extends Fragment {
}
