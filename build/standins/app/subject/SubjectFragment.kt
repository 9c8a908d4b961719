// Build stand-in (build/standins/README.md) while app/subject/SubjectFragment.kt is excluded.
package app.subject

import androidx.fragment.app.Fragment

open class SubjectFragment : Fragment()
