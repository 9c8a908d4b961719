package app.talvivia.ui;

import app.model2.Subject;

import androidx.lifecycle.Observer;

/**
 * LiveData observer that puts the subject's title
 * on the name view of an entry's item holder
 *
 * */
public final class TitleObserver implements Observer<Subject> {
  public final TalviviaAdapter.ItemHolder holder;

  public TitleObserver(final TalviviaAdapter.ItemHolder holder_) {
    holder = holder_;
  }


  @Override
  public void onChanged(final Subject data) {

    // A null subject leaves the view's current text unchanged.
    if (data != null) {
      holder.nameView.setText(data.subjectRegular);
    }
  }
}
