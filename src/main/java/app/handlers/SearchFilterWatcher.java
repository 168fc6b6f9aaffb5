/*
 * Passes each text change in a search field to the adapter's Filter, which narrows the list the
 * adapter shows. Filter.filter does its work asynchronously and publishes the results on the UI
 * thread. Every kind makes the same call, and UssherLoader uses kind 3 for its year list.
 */
package app.handlers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.Filter;

public final class SearchFilterWatcher implements TextWatcher {

  public final int kind;
  public final ArrayAdapter adapter;

  public SearchFilterWatcher(ArrayAdapter adapter, int kind) {
    this.kind = kind;
    this.adapter = adapter;
  }

  @Override
  public final void onTextChanged(CharSequence query, int start, int before, int count) {
    switch (kind) {
      case 0:
        Filter bookFilter = this.adapter.getFilter();
        bookFilter.filter(query);
        return;
      case 1:
        Filter miracleFilter = this.adapter.getFilter();
        miracleFilter.filter(query);
        return;
      case 2:
        Filter parableFilter = this.adapter.getFilter();
        parableFilter.filter(query);
        return;
      default:
        Filter yearFilter = this.adapter.getFilter();
        yearFilter.filter(query);
    }
  }

  /**
   * Nothing is needed before or after a change, because onTextChanged already passes the full new
   * text.
   */
  @Override
  public final void afterTextChanged(Editable editable) {
  }

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }
}
