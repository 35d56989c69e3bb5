/*
 * Hosts the categories screen inside the bottom-navigation shell and decides at startup whether to
 * load a category by id, open one category's lots, or show the full category list. The companion
 * factories pack intent extras that onCreate reads back. Either onCreate passes them to the view
 * model's loadCategory, or setUpView inflates the navigation graph with a chosen start destination
 * and arguments and wires the toolbar to it. View-model state drives a spinner of sibling
 * categories, and a spinner selection feeds back into the view model through setLotsState.
 */
package com.brideto.categories

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Parcelable
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.brideto.R
import com.brideto.activities.BottomNavigationActivity
import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.analytics.events.BasicEvent
import com.brideto.auctions.model.Auction
import com.brideto.categories.CategoriesViewModel.Event
import com.brideto.categories.CategoriesViewModel.State
import com.brideto.databinding.ActivityCategoriesBinding
import com.brideto.fragments.FragmentRefresh
import com.brideto.fragments.safeNavigate
import com.brideto.helpers.LocaleProviderImpl
import com.brideto.home.api.CategoriesGraphImpl
import com.brideto.home.model.Category
import com.brideto.home.model.InterestGroup
import com.brideto.home.repository.CategoriesRepositoryImpl
import com.brideto.ui.SpinnerInteractionListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.ZonedDateTime

class CategoriesActivity : BottomNavigationActivity() {

  companion object {

    const val EXTRA_CAT_NAME = "category_name"
    const val EXTRA_CAT_SEO_TAIL = "category_seo_tail"

    fun newIntent(context: Context): Intent =
      Intent(context, CategoriesActivity::class.java)

    /**
     * Wraps the name and SEO tail in a push InterestGroup stored under the same "selectedCategory"
     * key that onCreate reads back as the selected category.
     */
    fun newIntent(context: Context, categoryName: String, categorySeoUrlTail: String) =
      Intent(context, CategoriesActivity::class.java).apply {
        putExtra(
          "selectedCategory",
          InterestGroup.newPushInstance(categoryName, categorySeoUrlTail)
        )
      }

    fun newIntent(
      context: Context,
      selectedCategory: Category,
      categoryLevel: CategoryLevel = CategoryLevel.Level1
    ): Intent =
      Intent(context, CategoriesActivity::class.java).apply {
        putExtra("selectedCategory", selectedCategory)
        // The cast picks the Parcelable overload of putExtra, which matches the
        // BundleCompat.getParcelable read in onCreate.
        putExtra("categoryLevel", categoryLevel as Parcelable)
      }

    fun newIntent(
      context: Context,
      categoryId: String?,
      categoryType: CategoryType,
      filterFrom: Long? = null,
      filterTo: Long? = null,
      categoryName: String? = null,
    ): Intent =
      Intent(context, CategoriesActivity::class.java).apply {
        putExtra("categoryId", categoryId)
        putExtra("categoryType", categoryType)
        // A null filter is stored as -1, the same default setUpView uses when it reads filterFrom
        // and filterTo.
        putExtra("filterFrom", filterFrom ?: -1L)
        putExtra("filterTo", filterTo ?: -1L)
        putExtra("categoryName", categoryName)
      }

    fun newIntent(
      context: Context,
      auction: Auction,
    ): Intent {
      val endDate = auction.endDate
      // The category id is the text after the auction id's last colon, so "a:b:42" gives "42". The
      // filter covers the auction's end date in UTC from midnight to LocalTime.MAX. toEpochSecond
      // drops the fraction, so the upper bound is 23:59:59 of that day.
      return newIntent(
        context = context,
        categoryId = auction.id.substringAfterLast(":"),
        categoryType = CategoryType.TopLevel,
        filterFrom = ZonedDateTime
          .of(endDate.toLocalDate(), LocalTime.MIN, ZoneOffset.UTC)
          .toEpochSecond(),
        filterTo = ZonedDateTime
          .of(endDate.toLocalDate(), LocalTime.MAX, ZoneOffset.UTC)
          .toEpochSecond(),
        categoryName = auction.name,
      )
    }
  }

  override fun getNavigationMenuItemId(): Int = R.id.bottomBarItemCategories

  private val navController: NavController
    get() {
      // The nav host is looked up on every access rather than cached; the cast fails if the
      // container holds any other fragment type.
      val fragmentNavHost =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
      return fragmentNavHost.navController
    }

  private val currentlyVisibleFragment: Fragment?
    get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.firstOrNull()

  /**
   * Only destinations implementing FragmentRefresh react to a reselected tab; others ignore it.
   */
  override fun tabReselected() {
    (currentlyVisibleFragment as? FragmentRefresh)?.scrollToTop()
  }

  val viewModel: CategoriesViewModel by viewModels {
    // The repository is built with the current resources language when the view model is first
    // accessed.
    CategoriesViewModelFactory(
      CategoriesRepositoryImpl(
        CategoriesGraphImpl(),
        LocaleProviderImpl.getResourcesLanguage(),
      )
    )
  }

  private val binding by lazy {
    ActivityCategoriesBinding.inflate(layoutInflater)
  }

  override fun getContentView(): ContentView = ContentView.Binding(binding.root)

  override fun getToolbar(): Toolbar = binding.toolbar

  override fun getBottomBar(): BottomNavigationView = binding.bottomLayout.bottomNavigation

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Touch the lazy view model so it is created right away
    viewModel.hashCode()
    setContentView(binding.root)
    setSupportActionBar(binding.toolbar)
    // The observers are registered before loadCategory or setLotsState is called further down.
    viewModel.event.observe(this, this::handleEvent)
    viewModel.state.observe(this, this::handleState)
    intent.extras?.getString("categoryName")?.let(::setTitle)
    val categoryId: String? = intent.extras?.getString("categoryId")
    val categoryType: CategoryType? = intent.extras?.run {
      // API 33+ uses the typed getSerializable; older versions use the deprecated form with a safe
      // cast. On both paths a missing or mistyped value gives null.
      if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable("categoryType", CategoryType::class.java)
      } else {
        @Suppress("DEPRECATION") getSerializable("categoryType") as? CategoryType
      }
    }

    // An id together with a type takes precedence and returns before setUpView. In this file the
    // graph is then set only through handleEvent's LoadCategory case.
    if (categoryId != null && categoryType != null) {
      viewModel.loadCategory(categoryId, categoryType)
      return
    }

    val selectedCategory: Category? = intent.extras?.run {
      if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable("selectedCategory", Category::class.java)
      } else {
        @Suppress("DEPRECATION") getSerializable("selectedCategory") as? Category
      }
    }
    // Falls back to Level1 when the extra is absent, for example from the plain or push factories.
    val categoryLevel: CategoryLevel = intent.extras
      ?.let { BundleCompat.getParcelable(it, "categoryLevel", CategoryLevel::class.java) }
      ?: CategoryLevel.Level1
    setUpView(selectedCategory, categoryLevel)
  }

  /**
   * The graph is rebuilt on every call, from onCreate or from a LoadCategory event, and replaces
   * whatever graph was set before.
   */
  private fun setUpView(selectedCategory: Category?, categoryLevel: CategoryLevel?) {
    val navInflater = navController.navInflater
    val nonNullSelectedCategory: Category?
    val graph = navInflater.inflate(R.navigation.categories_nav_graph).apply {

      // With a category, the lots screen is the start destination and the view model is switched
      // to that category's lots state first. Without one, the full category list is the start
      // destination.
      setStartDestination(
        if (selectedCategory != null) {
          viewModel.setLotsState(selectedCategory)
          nonNullSelectedCategory = selectedCategory
          R.id.categoryLotsFragment
        } else {
          nonNullSelectedCategory = null
          R.id.allCategoriesFragment
        }
      )
    }

    // Arguments are built only for the lots start screen. The filters are -1 unless the Auction
    // factory or the id/type factory supplied them.
    val args: Bundle? = if (nonNullSelectedCategory != null) {
      CategoryLotsFragmentArgs(
        name = nonNullSelectedCategory.name,
        category = nonNullSelectedCategory,
        level = categoryLevel ?: CategoryLevel.Level1,
        filterFrom = intent?.extras?.getLong("filterFrom", -1L) ?: -1,
        filterTo = intent?.extras?.getLong("filterTo", -1L) ?: -1,
      ).toBundle()
    } else {
      null
    }
    if (nonNullSelectedCategory != null) {
      setTitle(nonNullSelectedCategory.name)
    }
    // The arguments passed here go to the start destination of the new graph.
    navController.setGraph(graph, args)
    setupNavigation()
  }

  private fun setupNavigation() {
    // allCategoriesFragment is the only top-level destination, so a lots start screen shows an Up
    // arrow. If Up has nothing to pop, the fallback finishes the activity.
    val appBarConfiguration = AppBarConfiguration
      .Builder(
        setOf(
          R.id.allCategoriesFragment
        )
      )
      .setFallbackOnNavigateUpListener {
        finish()
        true
      }.build()
    binding.toolbar.setupWithNavController(navController, appBarConfiguration)
  }

  private fun handleEvent(event: Event) {
    when (event) {
      is Event.Navigate -> navController.safeNavigate(event.directions)
      is Event.LoadCategory -> setUpView(event.category, event.level)
    }
  }

  private fun handleState(state: State) {
    when (state) {
      // The spinner is hidden on the list screen, and also on the lots screen when no sibling
      // categories are provided.
      State.Categories -> binding.spinnerLayout.isVisible = false
      is State.Lots -> {
        val categories = state.categories
        if (categories != null) {
          setupSpinner(categories, state.selected, binding.spinner)
          binding.spinnerLayout.isVisible = true
        } else {
          binding.spinnerLayout.isVisible = false
        }
      }
    }
  }

  private fun setupSpinner(
    categories: List<Category>,
    selectedCategory: Category,
    spinner: AppCompatSpinner,
  ) {
    // The adapter's positions line up one-to-one with categories, which onSelectionChanged relies
    // on when it indexes by position.
    val adapter = ArrayAdapter(
      this,
      R.layout.spinner_item_white,
      categories.map { it.name }
    )
    adapter.setDropDownViewResource(android.R.layout.simple_list_item_1)
    // A selected category becomes the new lots state and is logged as a category_search event
    // carrying its id.
    val onSelectionChanged: (Int) -> Unit = { position ->
      categories[position].let { category ->
        viewModel.setLotsState(category)
        AnalyticsManagerImpl.logEvent(
          BasicEvent(
            name = "category_search",
            properties = mapOf("search_string" to category.id)
          )
        )
      }
    }
    // One listener instance is registered both as the touch listener and as the item-selected
    // listener.
    val listener = object : SpinnerInteractionListener() {
      override fun onPositionSelected(position: Int) {
        onSelectionChanged(position)
      }
    }
    spinner.adapter = adapter
    // The current category is found by id, not by identity, and selected without animation before
    // the listeners are attached.
    spinner.setSelection(categories.indexOfFirst { it.id == selectedCategory.id }, false)
    spinner.setOnTouchListener(listener)
    spinner.onItemSelectedListener = listener
  }
}
