/*
 * Shows a bottom-sheet form with id, code and label fields and three buttons, in one of two modes.
 * If the "cast_object" argument holds a Caste, the fields are filled from it, the id field is
 * disabled and the insert button is relabeled, so saving updates that object. Otherwise saving
 * builds a new Caste and inserts it. All three buttons share one listener class, which reads the
 * fields from the stored root view `v`, so the listeners only work after onCreateView has assigned
 * it. Saving needs all three fields non-empty; otherwise a "fill values!!" toast is shown and the
 * sheet stays open.
 */
package app.cast;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;

import app.core.ResourceIds;
import app.model2.Caste;
import app.subject.ui.UiUtilsKt;
import in.zalrario.cce.R;
import kotlin.jvm.internal.Intrinsics;

public final class CastBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment
 {

  /**
   * Action codes passed to CastClickListener; onClick switches on them to pick the clear, cancel
   * or insert/update branch.
   */
  private static final int CLEAR = 0;
  private static final int CANCEL = 1;
  private static final int INSERT = 2;

  /**
   * A null value means insert mode and non-null means edit mode. In edit mode the update branch
   * writes the edited text back into this same object before passing it on.
   */
  public Caste cast;


  /**
   * Root of the inflated sheet. getRootView reads it for every click, so a click before
   * onCreateView has run would throw.
   */
  public View v;
  public CastViewModel viewModel;


  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,  Bundle savedInstanceState) {
    if (inflater == null) {
      Intrinsics.checkNotNullParameter(null, "inflater");
      throw null;
    }

      super.onCreate(savedInstanceState);

      // With no arguments, or no "cast_object" entry in them, getParcelable yields null and the
      // sheet stays in insert mode.
      Bundle bundle = getArguments();
      if (bundle != null) {
        cast = (Caste) bundle.getParcelable("cast_object");
      }

    v = inflater.inflate(R.layout.bottom_sheet_cast, container, false);

    // factory.create builds a new instance directly rather than through a ViewModelProvider, so
    // each onCreateView call gets its own CastViewModel.
    ViewModelProvider.AndroidViewModelFactory factory =
        new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication());
    viewModel = factory.create(CastViewModel.class);

    View rootView = v;

    Button insertButton;
    Button clearButton;
    Button cancelButton;



    // The buttons belong to an included container, so they are looked up inside it rather than
    // from the root.
    View threeButtons = rootView.findViewById(ResourceIds.cast_items_three_buttons);
    insertButton = threeButtons.findViewById(ResourceIds.items_three_buttons_ok);
    clearButton  = threeButtons.findViewById(ResourceIds.items_three_buttons_clear);
    cancelButton = threeButtons.findViewById(ResourceIds.items_three_buttons_cancel);

    // clear and cancel button behavior
    clearButton.setOnClickListener(new CastClickListener(CLEAR, this));
    cancelButton.setOnClickListener(new CastClickListener(CANCEL, this));


    // Prefills the form in edit mode; the id is shown as decimal text, e.g. id 12 becomes "12".
    if (cast != null) {
      ((TextInputEditText) v.findViewById(ResourceIds.bottom_cast_id))
      .setText(String.valueOf(cast.id));
      ((TextInputEditText) v.findViewById(ResourceIds.bottom_cast_code))
      .setText(cast.castCode.toString());
      ((TextInputEditText) v.findViewById(ResourceIds.bottom_cast_label))
      .setText(cast.castLabel.toString());
    }

    insertButton.setOnClickListener(new CastClickListener(INSERT, this));
    if (cast != null) {
      Intrinsics.checkExpressionValueIsNotNull(insertButton, "insertButton");
      insertButton.setText(

          getString(R.string.update_bottom_buttom)
      );
      // the update finds its row by id, so the id stays as it was
      ((TextInputEditText) v.findViewById(ResourceIds.bottom_cast_id)).setEnabled(false);
    }

    rootView = v;
    return rootView;
  }

  /**
   * One listener type for all three buttons: `action` selects the branch, and `target` is the
   * sheet whose root view holds the fields.
   */
  private final class CastClickListener implements View.OnClickListener {

    private final Object target;
    private final int action;


    CastClickListener(int action,

        Object castBottomSheet) {
      this.action = action;
      target = castBottomSheet;
    }


    @Override
    public final void onClick(View view) {
      // The clicked button is replaced by the sheet's root view, because the text fields are not
      // children of the button.
      view = CastBottomSheet.getRootView((CastBottomSheet) target);
      switch (action) {
        case INSERT: {

          Editable code;
          Editable  id = ((TextInputEditText) view.findViewById(ResourceIds.bottom_cast_id))
              .getText();

          code = ((TextInputEditText) view.findViewById(ResourceIds.bottom_cast_code))
              .getText();

          Editable label = ((TextInputEditText)  view.findViewById(ResourceIds.bottom_cast_label))
              .getText();

          // This reads the sheet's field, not the local `cast` declared further down, so it
          // decides between insert and update.
          if (cast == null) {

            if (id == null) {
              Intrinsics.throwNpe();
              throw null;
            }

            // All three fields must have length above zero, or control falls through to the "fill
            // values!!" toast. Whitespace counts as filled, so a label of " " passes.
            if (id.length() > 0) {
              if (code == null) {
                Intrinsics.throwNpe();
                throw null;
              }

              if (code.length() > 0) {
                if (label == null) {
                  Intrinsics.throwNpe();
                  throw null;
                }

                // Integer.parseInt below throws NumberFormatException for id text such as "1a" or
                // "3000000000", which is beyond int range. Nothing catches it here.
                if (label.length() > 0) {
                  // default values for all three properties
                  Caste cast = new Caste(0, null, null, 7);
                  // add inputs to castObj
                  cast.id = Integer.parseInt(id.toString());
                  String codeStr = code.toString();
                  cast.castCode = codeStr;
                  String labelStr = label.toString();
                  cast.castLabel = labelStr;
                  // insert through the view model's coroutine scope
                  CastViewModel viewModel = CastBottomSheet.this.viewModel;
                  if (viewModel != null) {
                    // The sheet is dismissed and the success toast is shown as soon as insert
                    // returns; its outcome is not checked here.
                    InsertCastCoroutineKt.insert(viewModel, cast);
                    dismiss();

                    Context context = getContext();
                    if (context == null) {
                      Intrinsics.throwNpe();
                      throw null;
                    }
                    Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                    UiUtilsKt.showCustomToast("Cast Added!", context, (byte) 1);

                    break;
                  }
                  else {
                    Intrinsics.throwNpe();
                    throw null;
                  }
                }
              }
            }

            // Reached only when some field is empty, because each successful path ends in `break`
            // before this point.
            Context context = getContext();
            if (context == null) {
              Intrinsics.throwNpe();
              throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            UiUtilsKt.showCustomToast("fill values!!", context, (byte) 3);

            break;
          }
          else {

            if (id == null) {
              Intrinsics.throwNpe();
              throw null;
            }

            if (id.length() > 0) {
              if (code == null) {
                Intrinsics.throwNpe();
                throw null;
              }

              if (code.length() > 0) {
                if (label == null) {
                  Intrinsics.throwNpe();
                  throw null;
                }

                // The id text here is the original id, since that field was disabled in edit mode
                // unless it was cleared first.
                if (label.length() > 0) {
                  // add inputs to castObj
                  cast.id = Integer.parseInt(id.toString());
                  String codeStr = code.toString();
                  cast.castCode = codeStr;
                  String labelStr = label.toString();
                  cast.castLabel = labelStr;
                  // update through the view model's coroutine scope
                  CastViewModel viewModel = CastBottomSheet.this.viewModel;
                  if (viewModel != null) {
                    // The same Caste instance from the arguments, now holding the edited values,
                    // is what is passed to update.
                    UpdateCastCoroutineKt.update(viewModel, cast);
                    dismiss();

                    Context context = getContext();
                    if (context == null) {
                      Intrinsics.throwNpe();
                      throw null;
                    }
                    Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                    UiUtilsKt.showCustomToast("Cast Updated!", context, (byte) 1);

                    break;
                  }
                  else {
                    Intrinsics.throwNpe();
                    throw null;
                  }
                }
              }
            }

            Context context = getContext();
            if (context == null) {
              Intrinsics.throwNpe();
              throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            UiUtilsKt.showCustomToast("fill values!!", context, (byte) 3);

            break;
          }
        }

        // Closes the sheet without saving anything typed.
        case CANCEL: {
          dismiss();

          break;
        }

        // This also empties the disabled id field in edit mode, so a save right after a clear
        // fails the length check and shows "fill values!!".
        case CLEAR: {
          // clear fields
          ((TextInputEditText) view.findViewById(ResourceIds.bottom_cast_id))
              .setText("");
          ((TextInputEditText) view.findViewById(ResourceIds.bottom_cast_code))
              .setText("");
          ((TextInputEditText) view.findViewById(ResourceIds.bottom_cast_label))
              .setText("");

          break;
        }

        // Only the three action codes above are ever passed to the constructor.
        default:
          throw null;
      }
    }
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * Accessor used by the listener. It throws UninitializedPropertyAccessException naming "v" when
   * onCreateView has not yet set the root view.
   */
  public static final View getRootView(CastBottomSheet bottomSheet) {
    View rootView = bottomSheet.v;
    if (rootView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("v");
      throw null;
    }
    return rootView;
  }

}
