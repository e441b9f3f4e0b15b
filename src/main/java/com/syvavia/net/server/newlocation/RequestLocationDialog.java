/*
 * Shows a centered dialog listing regions, with a search box that narrows the list; tapping an
 * entry closes this dialog and opens RequestLocationResultDialog with the chosen string.
 * onCreateView inflates the layout and clears the window background. onActivityCreated then wires
 * the list and sizes the window, and both steps need the view and dialog to already exist. Regions
 * arrive asynchronously from RegionLoader and are pushed into one LocationListAdapter, which the
 * search box filters on each text change.
 */
package com.syvavia.net.server.newlocation;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.net.R;
import com.syvavia.net.common.task.AbstractTask;
import com.syvavia.net.common.task.TaskConsumer;
import com.syvavia.net.common.widget.BaseDialogFragment;
import com.syvavia.net.server.newlocation.i18n.Region;
import com.syvavia.net.server.newlocation.i18n.RegionLoader;

import java.util.List;

public class RequestLocationDialog extends BaseDialogFragment {

    /**
     * Fragment tag passed to showNow; built from the simple class name, so it reads
     * tag_for_RequestLocationDialog.
     */
    public static final String TAG = "tag_for_" + RequestLocationDialog.class.getSimpleName();

    /**
     * Binds the list, its adapter, the region load and the search filter to views under the given
     * root. The adapter is final so the load callback and the text watcher both update the same
     * instance.
     */
    private void setupList(View view) {
        RecyclerView locationList = view.findViewById(R.id.location_list);
        locationList.setHasFixedSize(true);
        final LocationListAdapter listAdapter =
                new LocationListAdapter(getActivity(), new LocationListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String loc) {
                // Closes this dialog first, then shows the result through the parent fragment
                // manager, the same manager that hosts this dialog.
                dismiss();
                RequestLocationResultDialog.showResult(getParentFragmentManager(), loc);
            }
        });
        locationList.setAdapter(listAdapter);
        // A LinearLayoutManager built from just a context lays the rows out in one vertical
        // column.
        locationList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The load completes later through the callback, and the list stays empty until data
        // arrives.
        RegionLoader.getInstance()
                .loadRegionsAsync(getContext(), new TaskConsumer<List<Region>>() {
            @Override
            public void onComplete(@NonNull AbstractTask<List<Region>> taskResult) {
                // Only a finished task with a non-null list replaces the data; any other outcome
                // leaves the list as it was, which is empty on first load.
                if (taskResult != null && taskResult.isCompleted() && taskResult.getResult() != null) {
                    listAdapter.setData(taskResult.getResult());
                    // Refreshes every row, because the whole data set was swapped rather than
                    // edited item by item.
                    listAdapter.notifyDataSetChanged();
                }
            }
        });

        EditText searchInput = view.findViewById(R.id.location_search_input);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters with the full current text after each edit, including the empty string
                // when the box is cleared.
                listAdapter.getFilter().filter(s.toString());
            }
        });
    }

    /**
     * Reads getDialog() and getActivity(), so it must run once both exist, which is why it is
     * called from onActivityCreated.
     */
    private void configureWindow() {

        Window window = getDialog().getWindow();

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams lp = window.getAttributes();

        // Centered, 80% of the screen width and 90% of its height
        lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        lp.gravity = Gravity.CENTER;
        // Integer math with the multiply first: a 1080 x 1920 display gives 1080 * 8 / 10 = 864
        // wide and 1920 * 9 / 10 = 1728 high.
        lp.width = dm.widthPixels * 8 / 10;
        lp.height = dm.heightPixels * 9 / 10;

        // Changes to lp reach the window only through this call.
        window.setAttributes(lp);
    }

    /**
     * showNow adds the fragment synchronously, so it is attached before this method returns.
     */
    public static void showDialog(FragmentManager fragmentManager) {
        RequestLocationDialog dialog = new RequestLocationDialog();
        dialog.showNow(fragmentManager, TAG);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View view = getView();
        // getView() returns the view built in onCreateView, so setupList finds its children there.
        setupList(view);

        configureWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the user cancel the dialog, for example with the back button, without picking a
        // location.
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bd_dialog_new_request_location, container);
        // A transparent window background means only the inflated layout's own drawing is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }
}
