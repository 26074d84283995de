/*
 * Binds the item_sl_buy layout: a LinearLayout root holding a NoScrollRecyclerView and three
 * TextViews. inflate creates the view tree and delegates to bind. bind resolves each child by id
 * in declaration order and either returns a fully populated holder or throws, so no field of a
 * returned instance is null.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.NoScrollRecyclerView;

public final class ItemSlBuyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final NoScrollRecyclerView itemBuyRecy;

  public final TextView tvBuyPrice;

  public final TextView tvBuyStatus;

  public final TextView tvTimeSl;

  private ItemSlBuyBinding(LinearLayout rootView, NoScrollRecyclerView itemBuyRecy,
      TextView tvBuyPrice, TextView tvBuyStatus, TextView tvTimeSl) {
    this.rootView = rootView;
    this.itemBuyRecy = itemBuyRecy;
    this.tvBuyPrice = tvBuyPrice;
    this.tvBuyStatus = tvBuyStatus;
    this.tvTimeSl = tvTimeSl;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSlBuyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSlBuyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches by itself; the parent only supplies layout params. The addView
    // below attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sl_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSlBuyBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; only a complete set
    // of four views reaches the return.
    missingId: {
      id = R.id.item_buy_recy;
      NoScrollRecyclerView itemBuyRecy = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyRecy == null) {
        break missingId;
      }

      id = R.id.tv_buy_price;
      TextView tvBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPrice == null) {
        break missingId;
      }

      id = R.id.tv_buy_status;
      TextView tvBuyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyStatus == null) {
        break missingId;
      }

      id = R.id.tv_time_sl;
      TextView tvTimeSl = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a different root type makes bind
      // throw ClassCastException.
      return new ItemSlBuyBinding((LinearLayout) rootView, itemBuyRecy, tvBuyPrice, tvBuyStatus,
          tvTimeSl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
