// Stand-in for Emil Sjölander's StickyListHeaders StickyListHeadersAdapter: a ListAdapter that
// also gives each row's header; rows with the same header id share one header.
package com.emilsjolander.components.StickyListHeaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyListHeadersAdapter extends ListAdapter {

	View getHeaderView(int position, View convertView, ViewGroup parent);

	long getHeaderId(int position);
}
