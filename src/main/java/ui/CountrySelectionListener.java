/*
 * Keeps the login screen's country choice in step with its dropdown: each selection stores the
 * country at that position and its index, passes the country to the activity, and clears the
 * dropdown's background and the error tips.
 */
package ui;

import android.view.View;
import android.widget.AdapterView;

import com.teltenex.camera.activity.LoginActivity;

public final class CountrySelectionListener implements AdapterView.OnItemSelectedListener {
    public final LoginActivity activity;

    public CountrySelectionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.selectedCountry = this.activity.countries.get(position);
        this.activity.selectedCountryIndex = position;
        this.activity.setSelectedCountry(this.activity.selectedCountry);
        adapterView.setBackground(null);
        this.activity.errorTipsLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
