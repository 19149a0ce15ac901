/*
 * Walks the user through choosing a country, then a province, then a city inside one dialog by
 * swapping three child fragments in a single container. The fragments, views and fragment manager
 * sit in static fields so the static showStateFragment and showCityFragment can be called from the
 * child fragments without a dialog reference. They are set in onCreateView and cleared in
 * onDestroy, so those methods work only while the dialog's view exists. A "ChooseCity" broadcast
 * ends the choice: the receiver reads the saved city, shows its name in MainActivity and
 * dismisses.
 */
package com.zalrirex.alireza.khatoon.ui.dialog;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrirex.alireza.khatoon.database.KashihaDatabase;
import com.zalrirex.alireza.khatoon.ui.activity.main.MainActivity;
import com.zalrirex.alireza.khatoon.ui.order.CityFragment;
import com.zalrirex.alireza.khatoon.ui.order.CountryFragment;
import com.zalrirex.alireza.khatoon.ui.order.StateFragment;

import ir.rasef.appteach.R;

public class CityChooserDialog extends DialogFragment {

    /**
     * Static, so all instances share one set; the code supports a single open dialog at a time.
     */
    private static FragmentManager fragmentManager;
    private static CountryFragment countryFragment;
    private static StateFragment stateFragment;
    private static CityFragment cityFragment;
    private static Fragment currentFragment;

    private static FragmentTransaction transaction;

    private static ImageView backButton;
    private static TextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The dialog has no title bar and ignores back and outside touches; it closes only through
        // the broadcast receiver.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);

        View view = inflater.inflate(R.layout.dialog_choose_city, container, false);

        // The child manager must be set before replaceFragment below, and initViews must run
        // before setupListeners and updateTitle touch backButton and titleText.
        fragmentManager = getChildFragmentManager();

        initViews(view);
        initFragments();
        setupListeners();

        replaceFragment(currentFragment);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered here and unregistered in onDismiss, so each showing pairs one registration
        // with one unregistration.
        getActivity().registerReceiver(cityChangedReceiver, new IntentFilter("ChooseCity"));

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // the static references would keep this dialog's views and activity
        fragmentManager = null;
        countryFragment = null;
        stateFragment = null;
        cityFragment = null;
        currentFragment = null;
        transaction = null;
        backButton = null;
        titleText = null;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        getActivity().unregisterReceiver(cityChangedReceiver);
    }

    private void initViews(View view) {

        backButton = (ImageView) view.findViewById(R.id.dgChooseCity_btnBack);

        titleText = (TextView) view.findViewById(R.id.dgChooseCity_tvTitle);

    }

    private void initFragments() {

        countryFragment = new CountryFragment();
        stateFragment = new StateFragment();
        cityFragment = new CityFragment();

        currentFragment = countryFragment;

    }

    private void setupListeners() {

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Back steps one level up: province returns to country, city returns to province;
                // on the country screen the button is hidden and a click does nothing.
                if (currentFragment instanceof StateFragment)
                    replaceFragment(countryFragment);

                else if (currentFragment instanceof CityFragment)
                    replaceFragment(stateFragment);

            }
        });
    }

    BroadcastReceiver cityChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Relies on the setting and city tables already holding the chosen city, and on the
            // host being a MainActivity because of the cast below.
            int currentCityId = KashihaDatabase.getSettingTable().getCurrentCity();
            String cityName = KashihaDatabase.getCityTable().getCityBySid(currentCityId).getName();

            ((MainActivity) getActivity()).setCityName(cityName);

            // closes the dialog
            CityChooserDialog.this.dismiss();

        }
    };

    /**
     * The country id goes under "sid" for the province screen to read; it is stored on the shared
     * stateFragment instance, so the latest call wins.
     */
    public static void showStateFragment(int countrySid) {

        Bundle bundle = new Bundle();
        bundle.putInt("sid", countrySid);

        stateFragment.setArguments(bundle);

        replaceFragment(stateFragment);

    }

    /**
     * One level down from showStateFragment: the province id goes to the city screen under "sid".
     */
    public static void showCityFragment(int stateSid) {

        Bundle bundle = new Bundle();
        bundle.putInt("sid", stateSid);

        cityFragment.setArguments(bundle);

        replaceFragment(cityFragment);

    }

    /**
     * currentFragment changes as soon as the transaction is committed, not when it executes, so
     * the title and back button follow the requested screen at once.
     */
    private static void replaceFragment(Fragment newFragment) {

        transaction = fragmentManager.beginTransaction();

        transaction.replace(R.id.dgChooseCity_flContainers, newFragment);

        transaction.commit();

        currentFragment = newFragment;

        updateTitle();

    }

    /**
     * Sets the prompt and back-button visibility for the current screen; e.g. after
     * showCityFragment the city prompt shows with the back button visible. Any other value,
     * including null, leaves both unchanged.
     */
    public static void updateTitle() {

        if (currentFragment instanceof CountryFragment) {

            titleText.setText("لطفا کشور خود را انتخاب نمایید");
            backButton.setVisibility(View.INVISIBLE);

        }
        else if (currentFragment instanceof StateFragment) {

            titleText.setText("لطفا استان خود را انتخاب نمایید");
            backButton.setVisibility(View.VISIBLE);

        }
        else if (currentFragment instanceof CityFragment) {

            titleText.setText("لطفا شهر خود را انتخاب نمایید");
            backButton.setVisibility(View.VISIBLE);

        }
    }

}
