/*
 * Lists the user's orders page by page. The first page loads in onCreate, and PagingScrollListener
 * asks OrdersController for more pages. Row buttons do three things: open track-and-trace in a
 * custom tab, open the returns page in a custom tab and log an analytics event, or download the
 * order's invoice PDF behind a cancellable loading dialog. When the PDF is downloaded, it is shown
 * through a chooser. Once the viewer returns under VIEW_PDF_REQUEST, the controller deletes the
 * downloaded file.
 */
package com.brideto.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brideto.R;
import com.brideto.adapters.OrdersRecyclerAdapter;
import com.brideto.analytics.AnalyticsEvent;
import com.brideto.customtabs.CustomTabActivityHelperImpl;
import com.brideto.factory.HandlerFactory;
import com.brideto.handlers.InvoicePdfService;
import com.brideto.handlers.OrdersService;
import com.brideto.model.interfaces.DeliveryAddressRepresentable;
import com.brideto.model.interfaces.OrderProviding;
import com.brideto.model.interfaces.OrdersProviding;
import com.brideto.network.APIError;
import com.brideto.snowplow.ScreenView;
import com.brideto.ui.LoadingAndErrorLayout;
import com.brideto.ui.PagingScrollListener;
import com.brideto.ui.cells.OrderViewHolder;

public class OrdersActivity extends BaseActivity implements OrdersController.Listener, OrderViewHolder.Listener {

    /**
     * The request code the PDF chooser is started with, so onActivityResult can tell when the
     * viewer has closed.
     */
    private static final int VIEW_PDF_REQUEST = 333;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.loadingAndErrorLayout)
    LoadingAndErrorLayout loadingAndErrorLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private OrdersController controller;
    private OrdersRecyclerAdapter adapter;
    /**
     * Null until the first invoice click. onViewInvoiceClick sets it just before showInvoicePdf
     * reads it.
     */
    private Integer invoiceNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        showBackButton();

        OrdersService ordersService = HandlerFactory.createOrdersService();
        InvoicePdfService invoicePdfService = HandlerFactory.createInvoicePdfService(this);

        controller = new OrdersController(this, ordersService, invoicePdfService);

        setupUI();
        // Orders load only here, so unlike the invoices screen, coming back to this screen does
        // not reload them.
        controller.retrieveOrders(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen(ScreenView.MY_ORDERS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == VIEW_PDF_REQUEST) {
            controller.deleteDownloadedInvoice();
        }
    }

    private void setupUI() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(decoration);

        // Hidden until the first orders arrive
        recyclerView.setVisibility(View.INVISIBLE);

        String header = getString(R.string.orders_header);
        adapter = new OrdersRecyclerAdapter(header, this);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new PagingScrollListener(() -> {
            controller.retrieveOrders(false);
        }));
    }

    protected void showInvoicePdf() {
        // Dismissing the dialog only sets the controller's cancel flag. The download still
        // finishes, and its file is then deleted instead of shown.
        showLoadingDialog(true, dialog -> {
            controller.cancelInvoiceDownload();
        });

        controller.downloadInvoice(invoiceNumber);
    }

    @Override
    public void onOrdersReceived(OrdersProviding orders) {
        loadingAndErrorLayout.setOKStatus();
        loadingAndErrorLayout.setVisibility(View.GONE);
        // The adapter gets the whole OrdersProviding for each page and decides what to show from
        // it.
        adapter.setOrders(orders);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(APIError error) {
        adapter.setLastPage();
        // On error the list is left as it was, the adapter is marked as having no further pages,
        // and the loading layout switches to its error status.
        loadingAndErrorLayout.setErrorStatus();
        showMessage(error);
    }

    @Override
    public void onInvoiceDownloaded(Uri uri) {
        dismissLoadingDialog();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        // NO_HISTORY keeps the viewer out of the back stack, and the read grant lets the chosen
        // app open the file URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Whatever the viewer returns, onActivityResult deletes the downloaded file.
        startActivityForResult(Intent.createChooser(intent, null), VIEW_PDF_REQUEST);
    }

    @Override
    public void onInvoiceDownloadError() {
        dismissLoadingDialog();

        Toast.makeText(this, getString(R.string.invoices_pdf_failed), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTrackAndTraceClick(OrderProviding order) {
        if (!order.isTrackable()) return;

        CustomTabActivityHelperImpl customTabActivityHelper = new CustomTabActivityHelperImpl();
        customTabActivityHelper.openCustomTab(this, order.getTrackAndTraceUrl());
    }

    @Override
    public void onViewInvoiceClick(OrderProviding order) {
        DeliveryAddressRepresentable deliveryAddress = order.getDeliveryAddress();

        // Orders without a delivery address have no invoice number, so the click is ignored.
        if(deliveryAddress == null) return;

        invoiceNumber = deliveryAddress.getInvoiceNumber();
        showInvoicePdf();
    }

    @Override
    public void onReturnClick(OrderProviding order) {
        // Only returnable orders continue. Other return statuses do nothing and log no event.
        if(!(order.getReturnStatus() instanceof OrderProviding.ReturnStatus.Returnable)) return;

        CustomTabActivityHelperImpl customTabActivityHelper = new CustomTabActivityHelperImpl();
        customTabActivityHelper.openCustomTab(this, order.getReturnsUrl());
        AnalyticsEvent event = AnalyticsEvent.RETURNS;

        // Set the event parameters for tracking
        if(order.getReturnStatus() instanceof OrderProviding.ReturnStatus.Returnable) {
            // The Returnable status's in-progress flag is sent as the "in_progress" event
            // parameter.
            boolean inProgress = ((OrderProviding.ReturnStatus.Returnable) order.getReturnStatus()).getInProgress();
            Bundle params = new Bundle();
            params.putBoolean("in_progress", inProgress);
            event.setParams(params);
        }

        trackEvent(event);
    }
}
