/*
 * A spinner selection listener that ignores both new selections and cleared selections.
 */
package app.handlers;

import android.view.View;
import android.widget.AdapterView;

public final class EmptySelectionListener implements AdapterView.OnItemSelectedListener {
    @Override
    public final void onItemSelected(AdapterView adapter, View view, int p3, long p4) {
    }

    @Override
    public final void onNothingSelected(AdapterView adapter) {
    }
}
