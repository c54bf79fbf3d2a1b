package ui;

import android.view.View;
import android.widget.AdapterView;

import com.teltenex.camera.activity.RegisterActivity;

import zuo.biao.library.model.Country;

/** The register screen's country spinner: the chosen country sets the server zone. */
public final class CountrySelectListener implements AdapterView.OnItemSelectedListener {
    public final RegisterActivity activity;

    public CountrySelectListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes activity.mCountries, in the order the spinner shows them.
        Country country = this.activity.mCountries.get(position);
        this.activity.selectedIndex = position;
        this.activity.setSelectedCountry(country);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
