// Build stand-in (build/standins/README.md) while app/student/StudentListFragment is excluded.
package app.student;

import androidx.fragment.app.Fragment;

public class StudentListFragment extends Fragment {
}
