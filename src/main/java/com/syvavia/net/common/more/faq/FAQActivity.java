/*
 * Shows the FAQ list, with a loading view visible until the items, built off the main thread,
 * arrive and the list replaces it. onCreate must inflate the layout before initViews looks up
 * views. initViews must also create the adapter before loadFaqItems posts results to it.
 */
package com.syvavia.net.common.more.faq;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.syvavia.net.common.ResourceIds;
import com.syvavia.net.common.tool.ThreadPool;
import com.syvavia.net.common.ui.ToolbarCommonActivity;

import java.util.ArrayList;
import java.util.List;

public class FAQActivity extends ToolbarCommonActivity {

  private View loadingView = null;

  private RecyclerView recyclerView = null;
  private FaqAdapter adapter = null;
  private List<FaqItem> faqItems = new ArrayList<>();

  private void initViews() {

    setTitle("FAQ");

    loadingView = findViewById(ResourceIds.id.wl_loading);
    recyclerView = findViewById(ResourceIds.id.recyler_fqa_list);

    StaggeredGridLayoutManager mLayoutManage =
        new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
    adapter = new FaqAdapter(this);
    // configure list view
    recyclerView.setLayoutManager(mLayoutManage);
    recyclerView.setAdapter(adapter);
    recyclerView.setHasFixedSize(true);
  }

  private void loadFaqItems() {
    // load async
    ThreadPool.getExecutor().execute(new Runnable() {
      @Override public void run() {
        // load FAQ items
        faqItems = FaqLoader.load(FAQActivity.this);
        // update UI show data
        runOnUiThread(new Runnable() {
          @Override public void run() {
            // The load may finish after the user has left the screen, so views of a finishing
            // activity are not touched.
            if (isFinishing()) {
              return;
            }

            if (loadingView.getVisibility() == View.VISIBLE) {
              loadingView.setVisibility(View.GONE);
              recyclerView.setVisibility(View.VISIBLE);
            }
            adapter.addAll(faqItems);

            adapter.notifyDataSetChanged();
            // Posted so it runs after the list has laid out its children; before that,
            // getChildAt(0) would find nothing. It toggles the first row and passes the rotation
            // callback so the row's arrow follows the new state.
            recyclerView.post(new Runnable() {
              @Override public void run() {
                if (recyclerView.getChildCount() > 0) {
                  // Maps a child view to its holder.
                  FaqAdapter.FaqViewHolder holder = (FaqAdapter.FaqViewHolder) recyclerView.getChildViewHolder(
                      recyclerView.getChildAt(0));
                  adapter.animationHelper.toggle(holder, adapter.rotationListener);
                }
              }
            });
          }
        });
      }
    });
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(ResourceIds.layout.activity_faq);
    initViews();
    loadFaqItems();
  }
}
