/*
 * On selection, takes the preset at the chosen position from the view's list, records it on the
 * view, and turns its two numbers into progress values.
 */
package app.preset;

import android.view.View;
import android.widget.AdapterView;

import com.facebook.rebound.ui.SpringConfiguratorView;

import l3.SpringPreset;

public final class PresetSelectionListener implements AdapterView.OnItemSelectedListener {
    public final SpringConfiguratorView view;

    public PresetSelectionListener(SpringConfiguratorView view) {
        this.view = view;
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        SpringConfiguratorView springView = this.view;
        SpringPreset preset = (SpringPreset) springView.b.get(position);
        springView.m = preset;
        double bValue = preset.b;
        // A nonzero b maps to (b-194)/3.62+30, then to a 0..200 range spread over 0..100000; for
        // example, b=194 gives 30 and so progress 15000, while b of exactly 0 gives 0.
        int tension = Math.round(((float) (bValue == 0.0d ? 0.0d : ((bValue - 194.0d) / 3.62d) + 30.0d) - 0.0f) * 100000.0f / 200.0f);
        double aValue = preset.a;
        // A nonzero a maps to (a-25)/3+8 over a 0..50 range; for example, a=25 gives 8 and so
        // progress 16000.
        int mass = Math.round(((float) (aValue != 0.0d ? ((aValue - 25.0d) / 3.0d) + 8.0d : 0.0d) - 0.0f) * 100000.0f / 50.0f);
        springView.h.setProgress(tension);
        springView.i.setProgress(mass);
    }
}
