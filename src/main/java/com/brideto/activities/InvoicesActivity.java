/*
 * Shows the signed-in user's invoice summaries as a list that loads more pages as it scrolls, with
 * pull-to-refresh. InvoicesController does the fetching and calls back into this activity through
 * its Listener methods, and the activity passes the results to InvoicesRecyclerAdapter. Every
 * onResume and every swipe reloads from the first page, and scrolling to the end asks for the next
 * page. Tapping a row goes through the controller, which builds the arguments Bundle and hands it
 * back to open InvoiceDetailActivity. The purchases button opens PurchasesActivity and finishes
 * this screen.
 */
package com.brideto.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brideto.R;
import com.brideto.adapters.InvoicesRecyclerAdapter;
import com.brideto.checkout.PurchasesActivity;
import com.brideto.factory.HandlerFactory;
import com.brideto.handlers.InvoiceService;
import com.brideto.managers.BadgeManager;
import com.brideto.model.UserInvoiceSummary;
import com.brideto.network.APIError;
import com.brideto.snowplow.ScreenView;
import com.brideto.ui.LoadingAndErrorLayout;

import java.util.List;

public class InvoicesActivity extends BaseActivity implements InvoicesController.Listener, InvoicesRecyclerAdapter.Listener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.loadingAndErrorLayout)
    LoadingAndErrorLayout loadingLayout;

    private InvoicesRecyclerAdapter adapter;
    private InvoicesController controller;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoices);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        showBackButton();
        setupUI();

        InvoiceService invoiceService = HandlerFactory.createInvoiceService();
        // The controller is built after setupUI, but that is not a problem: the swipe-refresh
        // lambda and the scroll listener read the controller field only when they fire, not when
        // they are registered.
        controller = new InvoicesController(invoiceService, BadgeManager.INSTANCE, this);

        View purchasesButton = findViewById(R.id.purchases_button);
        purchasesButton.setOnClickListener(v -> {
            // finish() removes this screen from the back stack, so pressing back from purchases
            // does not return here.
            startActivity(new Intent(this, PurchasesActivity.class));
            finish();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen(ScreenView.USER_INVOICES);
        // Passing true reloads from page 1 each time the screen comes back into view. The spinner
        // is switched on by hand here because a programmatic fetch does not show the
        // SwipeRefreshLayout indicator by itself.
        controller.retrieveInvoices(true);
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This branch only turns the spinner on. The reload itself comes from retrieveInvoices in
        // onResume, which Android calls after onActivityResult when returning.
        if(requestCode == 561 && resultCode == 201) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    private void setupUI() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(decoration);
        recyclerView.addOnScrollListener(new InvoiceScrollListener());

        adapter = new InvoicesRecyclerAdapter(this);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeResources(R.color.figma_primary);
        swipeRefreshLayout.setOnRefreshListener(() ->
            controller.retrieveInvoices(true)
        );
    }

    @Override
    public void onInvoicesReceived(List<UserInvoiceSummary> invoices, boolean reset, boolean lastPage) {
        // The adapter gets the negation of reset. So the first-page result passes false, and any
        // later page passes true.
        adapter.setInvoices(invoices, !reset, lastPage);
        swipeRefreshLayout.setRefreshing(false);

        // Only an empty first page (reset) shows the loading layout in OK status instead of the
        // list. INVISIBLE keeps the list's space in the layout.
        boolean showLoadingLayout = reset && invoices.isEmpty();
        loadingLayout.setOKStatus();
        loadingLayout.setVisibility(showLoadingLayout ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(showLoadingLayout ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onError(APIError apiError) {
        // After a failed load, the adapter is told this is the last page, and the spinner and
        // loading layout are cleared.
        adapter.setLastPage(true);
        showMessage(apiError);
        swipeRefreshLayout.setRefreshing(false);
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onInvoiceDetailReady(Bundle arguments) {
        Intent intent = new Intent(this, InvoiceDetailActivity.class);
        intent.putExtras(arguments);
        startActivity(intent);
    }

    @Override
    public void onInvoiceClicked(UserInvoiceSummary invoice) {
        controller.prepareInvoiceDetail(invoice);
    }

    /**
     * Requests the next page when a downward scroll reaches the end of the list. Repeated calls
     * while a page is still loading are dropped by the controller's loading flag.
     */
    private class InvoiceScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (recyclerView.getAdapter() == null) {
                return;
            }

            // Continues only for a downward scroll (dy > 0) over an adapter that holds items.
            // Upward scrolls, dy of zero and an empty list all return.
            boolean onLastItem = dy > 0 && recyclerView.getAdapter().getItemCount() != 0;

            if (!onLastItem) {
                return;
            }

            // The cast relies on setupUI having installed a LinearLayoutManager.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            if (layoutManager == null) {
                return;
            }

            int visibleItemCount = layoutManager.getChildCount();
            int itemCount = layoutManager.getItemCount();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            // For example, with 6 children on screen, the first visible at position 14 and 20
            // items in total: 6 + 14 = 20 >= 20, so the next page is requested.
            boolean pageFinished = (visibleItemCount + firstVisibleItemPosition) >= itemCount;

            if (pageFinished) {
                controller.retrieveInvoices(false);
            }
        }
    }
}
