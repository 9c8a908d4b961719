/*
 * Handles the three buttons of the teacher bottom sheet, chosen by the action code given at
 * construction: 0 empties the id, name and gender fields, 1 dismisses the dialog, and 2 saves.
 * Saving reads id and name from the field text and gender from the gender field's tag, and goes
 * ahead only when all three are non-empty. With no teacher on the fragment it builds a new
 * ClassTeacher and inserts it; otherwise it edits that teacher in place and updates it. Both save
 * paths go through the fragment's view model, then dismiss the sheet and show a toast.
 */
package app.teacher;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.core.ResourceIds;
import app.model2.ClassTeacher;
import app.subject.ui.UiUtilsKt;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
            // target is cast to TeacherDialogFragment in each branch, so any other object type
            // throws ClassCastException on click.
            switch (this.action) {
                // Clears the text and the gender tag, so a later save needs a gender chosen again.
                case 0: {
                    ((TextInputEditText)TeacherDialogFragment.getRootView((TeacherDialogFragment)this.target).findViewById(ResourceIds.bottom_teacher_id)).setText("");
                    ((TextInputEditText)TeacherDialogFragment.getRootView((TeacherDialogFragment)this.target).findViewById(ResourceIds.bottom_teacher_name)).setText("");
                    ((TextInputEditText)TeacherDialogFragment.getRootView((TeacherDialogFragment)this.target).findViewById(ResourceIds.bottom_teacher_gender)).setText("");
                    ((TextInputEditText)TeacherDialogFragment.getRootView((TeacherDialogFragment)this.target).findViewById(ResourceIds.bottom_teacher_gender)).setTag("");
                    break;
                }
                // Closes the sheet without calling the view model.
                case 1: {
                    ((TeacherDialogFragment)target).dismiss();
                    break;
                }
                case 2: {
                    // The fragment's teacher field, read at click time, selects the path: null
                    // means add through insert, non-null means edit through update.
                    if (((TeacherDialogFragment)this.target).teacher == null) {

                        TeacherDialogFragment fragment=((TeacherDialogFragment)this.target);
                        CharSequence id = ((TextInputEditText) TeacherDialogFragment.getRootView(fragment).findViewById(ResourceIds.bottom_teacher_id)).getText();
                        CharSequence name = ((TextInputEditText) TeacherDialogFragment.getRootView(fragment).findViewById(ResourceIds.bottom_teacher_name)).getText();
                        // Gender comes from the tag, not the text, so typing in the field alone
                        // does not count; the tag must have been set, as the fragment's edit setup
                        // and the clear button do.
                        Object gender = ((TextInputEditText) TeacherDialogFragment.getRootView(fragment).findViewById(ResourceIds.bottom_teacher_gender)).getTag();
                        if (id == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        // The checks run id, then name, then gender; the first empty one stops the
                        // save and shows the fill-values toast with the sheet still open, while a
                        // null text or tag throws instead.
                        if (id.length() > 0) {
                            if (name == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }

                            if (name.length() > 0) {
                                if (gender == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }

                                if (gender.toString().length() > 0) {

                                    // The id, name, year and gender set below replace whatever
                                    // these constructor arguments gave.
                                    ClassTeacher classTeacher = new ClassTeacher(0,null,(byte) 0,(byte) 0, 15);

                                    // The id text must be a whole number, e.g. "306" gives 306;
                                    // text such as "30a" throws NumberFormatException and nothing
                                    // is inserted.
                                    classTeacher.setId(Integer.parseInt(id.toString()));
                                    classTeacher.setName(name.toString());
                                    // Year comes from the class settings the fragment loaded, not
                                    // from the form.
                                    classTeacher.setYear(((TeacherDialogFragment)this.target).settings.getYear());
                                    // parseByte accepts -128 to 127: a tag of "1" gives 1, while
                                    // "200" throws.
                                    classTeacher.setGender(Byte.parseByte(gender.toString()));

                                    TeacherViewModel teacherViewModel=((TeacherDialogFragment)this.target).viewModel;
                                    if (teacherViewModel == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    // insert is called before the sheet is dismissed, so it is not
                                    // skipped if the toast step later throws.
                                    teacherViewModel.insert(classTeacher);
                                    ((TeacherDialogFragment)this.target).dismiss();
                                    // Context is read after the dismiss() call; a null value
                                    // throws instead of showing the toast.
                                    Context context = ((TeacherDialogFragment)this.target).getContext();
                                    if (context == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                                    UiUtilsKt.showCustomToast("Teacher Added!",context,(byte) 1);
                                }
                                else
                                {
                                    Context context = ((TeacherDialogFragment)this.target).getContext();
                                    if (context == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                                    // Reached when the gender tag is empty, e.g. after the clear
                                    // button set it to "".
                                    UiUtilsKt.showCustomToast("fill values!!",context,(byte) 3);
                                }
                            }
                            else
                            {
                                Context context = ((TeacherDialogFragment)this.target).getContext();
                                if (context == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                                // Reached when the name field is empty.
                                UiUtilsKt.showCustomToast("fill values!!",context,(byte) 3);
                            }
                        }
                        else
                        {
                            Context context = ((TeacherDialogFragment)this.target).getContext();
                            if (context == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                            // Reached when the id field is empty.
                            UiUtilsKt.showCustomToast("fill values!!",context,(byte) 3);
                        }
                    } else {

                        // Edit path: the same reads and checks as the add path, but the fragment's
                        // existing teacher object is modified instead of a new one being built.
                        TeacherDialogFragment fragment=((TeacherDialogFragment)this.target);
                        CharSequence id=((TextInputEditText)TeacherDialogFragment.getRootView(fragment).findViewById(ResourceIds.bottom_teacher_id)).getText();
                        CharSequence name =((TextInputEditText)TeacherDialogFragment.getRootView(fragment).findViewById(ResourceIds.bottom_teacher_name)).getText();
                        Object gender = ((TextInputEditText)TeacherDialogFragment.getRootView(fragment).findViewById(ResourceIds.bottom_teacher_gender)).getTag();
                        if (id == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        if (id.length() > 0) {
                            if (name == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }

                            if (name.length() > 0) {
                                if (gender == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }

                                // The id field is disabled in edit mode, yet its text is still
                                // parsed and written back onto the teacher.
                                if (gender.toString().length() > 0) {
                                    ((TeacherDialogFragment)this.target).teacher.setId(Integer.parseInt(id.toString()));
                                    ((TeacherDialogFragment)this.target).teacher.setName(name.toString());
                                    ((TeacherDialogFragment)this.target).teacher.setYear(((TeacherDialogFragment)this.target).settings.getYear());
                                    ((TeacherDialogFragment)this.target).teacher.setGender(Byte.parseByte(gender.toString()));

                                    TeacherViewModel teacherViewModel=((TeacherDialogFragment)this.target).viewModel;
                                    if (teacherViewModel == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    teacherViewModel.update(((TeacherDialogFragment)this.target).teacher);
                                    ((TeacherDialogFragment)this.target).dismiss();
                                    Context context = ((TeacherDialogFragment)this.target).getContext();
                                    if (context == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                                    // After this toast the fragment's teacher is cleared, so
                                    // another save through the same fragment would take the insert
                                    // path.
                                    UiUtilsKt.showCustomToast("Teacher Updated!",context,(byte) 1);
                                    ((TeacherDialogFragment)this.target).teacher=null;
                                }
                                else
                                {
                                    // The edit path reports empty fields with a plain short Toast
                                    // rather than showCustomToast.
                                    Toast.makeText(((TeacherDialogFragment)this.target).getContext(),"fill values!!",Toast.LENGTH_SHORT).show();
                                }
                            }
                            else
                            {
                                Toast.makeText(((TeacherDialogFragment)this.target).getContext(),"fill values!!",Toast.LENGTH_SHORT).show();
                            }
                        }
                        else
                        {
                            Toast.makeText(((TeacherDialogFragment)this.target).getContext(),"fill values!!",Toast.LENGTH_SHORT).show();
                        }
                    }

                    break;
                }
                default:
                    // Any action code other than 0, 1 or 2 throws a NullPointerException on click.
                    throw null;
            }
    }

        /**
         * The fragment wires clear as 0, cancel as 1 and ok as 2; target is kept as Object and
         * cast on each use.
         */
        public ButtonClickListener(int action, Object target) {
            this.action = action;
            this.target = target;
        }

        public final int action;
        public final Object target;

}
