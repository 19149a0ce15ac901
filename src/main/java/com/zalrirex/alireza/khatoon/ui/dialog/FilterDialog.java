/*
 * Lets the user pick one of three sort orders and reports it through FilterListener on confirm.
 * Clicking a sort button reads its tag into selectedSort and recolors all three so only the chosen
 * one is highlighted. Confirm dismisses and then passes selectedSort to the listener, while cancel
 * only dismisses. It extends the framework android.app.DialogFragment, not the support one.
 */
package com.zalrirex.alireza.khatoon.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import ir.rasef.appteach.R;

public class FilterDialog extends DialogFragment {

    private FilterListener listener;

    private TextView sortDefaultButton, sortRateButton, sortPriceButton;
    private TextView cancelButton, confirmButton;

    /**
     * Starts at "default", so confirming without touching a sort button reports "default"; the
     * initial highlight comes from the layout, because colors are set only on click.
     */
    private String selectedSort = "default";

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

        // With no title and no back or outside cancel, the dialog closes only through its cancel
        // or confirm buttons.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);

        View view = inflater.inflate(R.layout.dialog_filter, container, false);

        initViews(view);
        initData();
        setListeners();

        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initViews(View view) {

        sortDefaultButton = (TextView) view.findViewById(R.id.dgFilter_btnSortDefault);
        sortRateButton = (TextView) view.findViewById(R.id.dgFilter_btnSortRate);
        sortPriceButton = (TextView) view.findViewById(R.id.dgFilter_btnSortPrice);

        confirmButton = (TextView) view.findViewById(R.id.dgFilter_btnConfirm);
        cancelButton = (TextView) view.findViewById(R.id.dgFilter_btnCancel);

    }

    private void initData() {

    }

    private void setListeners() {

        sortDefaultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                updateSortSelection(sortDefaultButton);

            }
        });

        sortRateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                updateSortSelection(sortRateButton);

            }
        });

        sortPriceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                updateSortSelection(sortPriceButton);

            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();

            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The listener runs after dismiss and only if one was set with
                // setOnFilterListener; with none, confirm just closes.
                dismiss();
                if (listener != null) listener.onSortSelected(selectedSort);

            }
        });

    }

    /**
     * The tag must be "default", "rate" or "price" to change the highlight; e.g. tapping the rate
     * button sets selectedSort to "rate", gives it the highlighted background and white text, and
     * gives the other two the muted colors. Any other tag still becomes selectedSort but leaves
     * all colors as they were.
     */
    private void updateSortSelection(TextView button) {

        selectedSort = button.getTag().toString();

        if (selectedSort.equals("default")) {

            sortDefaultButton.setBackgroundColor(Color.parseColor("#607D8B"));
            sortDefaultButton.setTextColor(Color.parseColor("#FFFFFF"));

            sortRateButton.setBackgroundColor(Color.parseColor("#D8D8D8"));
            sortRateButton.setTextColor(Color.parseColor("#848484"));

            sortPriceButton.setBackgroundColor(Color.parseColor("#D8D8D8"));
            sortPriceButton.setTextColor(Color.parseColor("#848484"));

        }
        else if (selectedSort.equals("rate")) {

            sortDefaultButton.setBackgroundColor(Color.parseColor("#D8D8D8"));
            sortDefaultButton.setTextColor(Color.parseColor("#848484"));

            sortRateButton.setBackgroundColor(Color.parseColor("#607D8B"));
            sortRateButton.setTextColor(Color.parseColor("#FFFFFF"));

            sortPriceButton.setBackgroundColor(Color.parseColor("#D8D8D8"));
            sortPriceButton.setTextColor(Color.parseColor("#848484"));

        }
        else if (selectedSort.equals("price")) {

            sortDefaultButton.setBackgroundColor(Color.parseColor("#D8D8D8"));
            sortDefaultButton.setTextColor(Color.parseColor("#848484"));

            sortRateButton.setBackgroundColor(Color.parseColor("#D8D8D8"));
            sortRateButton.setTextColor(Color.parseColor("#848484"));

            sortPriceButton.setBackgroundColor(Color.parseColor("#607D8B"));
            sortPriceButton.setTextColor(Color.parseColor("#FFFFFF"));

        }
    }

    /**
     * Must be set before confirm is pressed for the choice to be delivered.
     */
    public void setOnFilterListener(FilterListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tag of the last sort button clicked, or "default" if none was.
     */
    public interface FilterListener {

        void onSortSelected(String selectedSort);

    }

}
