/*
 * Binds the back_recycler layout, a ConstraintLayout root with a back button image and a
 * RecyclerView, to typed fields. The inflate overloads inflate without attaching and hand the root
 * to bind. bind throws a NullPointerException naming the first id it cannot find, and otherwise
 * returns a binding whose fields are all set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class BackRecyclerBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatImageView backButton;

  @NonNull public final RecyclerView recyclerView;

  private BackRecyclerBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return BackRecyclerBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static BackRecyclerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach off gives the root layout params suited to that parent, while
    // keeping the returned view as the layout root that bind expects.
    var root = inflater.inflate(R.layout.back_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackRecyclerBinding bind(@NonNull View rootView) {

    // findChildViewById searches beneath rootView, so an id on the root itself would not match.
    // back_button is checked before recycler_view, so if both are absent the error names
    // back_button.
    var backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.back_button);
    if (backButton == null) {
      var missingId = rootView.getResources().getResourceName(R.id.back_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    var recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    if (recyclerView == null) {
      var missingId = rootView.getResources().getResourceName(R.id.recycler_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new BackRecyclerBinding((ConstraintLayout) rootView, backButton, recyclerView);
  }
}
