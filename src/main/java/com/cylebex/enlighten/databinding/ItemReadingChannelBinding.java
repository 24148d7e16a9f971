/*
 * Exposes the item_reading_channel layout's four ReadingShortcutButton children as typed final
 * fields. inflate builds the tree and calls bind. bind looks the buttons up by id in a fixed order
 * and either returns a filled instance or throws for the first id it could not find.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ReadingShortcutButton;

public final class ItemReadingChannelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ReadingShortcutButton rbtAll;

  @NonNull
  public final ReadingShortcutButton rbtBookshelf;

  @NonNull
  public final ReadingShortcutButton rbtHot;

  @NonNull
  public final ReadingShortcutButton rbtSubject;

  public ItemReadingChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReadingShortcutButton rbtAll, @NonNull ReadingShortcutButton rbtBookshelf,
      @NonNull ReadingShortcutButton rbtHot, @NonNull ReadingShortcutButton rbtSubject) {
    this.rootView = rootView;
    this.rbtAll = rbtAll;
    this.rbtBookshelf = rbtBookshelf;
    this.rbtHot = rbtHot;
    this.rbtSubject = rbtSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadingChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without a container, for callers that place it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attachment follows explicitly, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_reading_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadingChannelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Every lookup has to succeed. With rbt_all and rbt_bookshelf found but rbt_hot missing, the
      // break leaves id at R.id.rbt_hot and rbt_subject is never searched.
      id = R.id.rbt_all;
      ReadingShortcutButton rbtAll = ViewBindings.findChildViewById(rootView, id);
      if (rbtAll == null) {
        break missingId;
      }

      id = R.id.rbt_bookshelf;
      ReadingShortcutButton rbtBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (rbtBookshelf == null) {
        break missingId;
      }

      id = R.id.rbt_hot;
      ReadingShortcutButton rbtHot = ViewBindings.findChildViewById(rootView, id);
      if (rbtHot == null) {
        break missingId;
      }

      id = R.id.rbt_subject;
      ReadingShortcutButton rbtSubject = ViewBindings.findChildViewById(rootView, id);
      if (rbtSubject == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, even when all four buttons
      // were found.
      return new ItemReadingChannelBinding((ConstraintLayout) rootView, rbtAll, rbtBookshelf, rbtHot,
          rbtSubject);
    }
    // getResourceName gives the missing id's full resource name, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
