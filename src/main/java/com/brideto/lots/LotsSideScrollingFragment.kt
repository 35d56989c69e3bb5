/*
 * A horizontally scrolling strip of lots, built on LotsBaseFragment, with a title header.
 * Subclasses supply the title, an optional icon, an optional "view all" action and whether to jump
 * back to the first item after loading. onCreateView inflates the layout, styles the header,
 * attaches the inherited adapter in horizontal mode and stores the binding. onNotLoading reads
 * that binding, so it relies on onCreateView having run first. When the lot count is zero,
 * setLotCount hides the whole fragment.
 */
package com.brideto.lots

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brideto.R
import com.brideto.databinding.FragmentLotsHorizontalBinding
import com.brideto.fragments.setVisible
import com.brideto.lots.sort.SortSettings
import com.brideto.ui.LotListRenderManager
import com.brideto.ui.RecyclerViewFlingLimiter
import com.brideto.ui.SpacingHorizontalDecoration
import com.brideto.ui.Text

abstract class LotsSideScrollingFragment : LotsBaseFragment() {

    /**
     * Assigned only at the end of onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLotsHorizontalBinding

    /**
     * Always null, so this strip gives the base class no sort settings.
     */
    override val sortSettings: SortSettings?
        get() = null

    /**
     * The text to display in the header at the top of the fragment.
     */
    abstract val title: Text

    /**
     * The icon to display next to the header.
     */
    @get:DrawableRes
    abstract val icon: Int?

    /**
     * If not null, the callback will be called when the link view is clicked.
     */
    abstract val onViewAllClick: (() -> Unit)?

    /**
     * If true, the scroll position will be reset to the beginning after fetching.
     */
    abstract val resetScrollOnLoad: Boolean

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentLotsHorizontalBinding.inflate(inflater, container, false)

        // setup layout
        binding.titleTextView.text = title.getString(resources)
        // With a null icon the header has no start drawable and no tint is applied.
        icon?.let {
            // The icon is set as a relative start drawable, so it shows on the left in LTR layouts
            // and on the right in RTL layouts; the zeros mean no top, end or bottom drawable.
            binding.titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(it, 0, 0, 0)
            TextViewCompat.setCompoundDrawableTintList(
                binding.titleTextView,
                ContextCompat.getColorStateList(
                    binding.titleTextView.context,
                    R.color.color_icon_brand_primary_default,
                )
            )
        }

        binding.recyclerView.run {
            // Reuses the base fragment's adapter and switches its view mode to horizontal before
            // it is attached.
            adapter = this@LotsSideScrollingFragment.adapter.apply { viewMode = LotListRenderManager.ViewMode.HORIZONTAL }
            // A horizontal, non-reversed layout that matches the adapter's horizontal view mode.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(SpacingHorizontalDecoration(resources))
            setOnFlingListener(RecyclerViewFlingLimiter(this))
        }

        // The abstract property is copied to a local so the null check smart-casts and the click
        // lambda captures the value that was checked.
        val onViewAllClick = onViewAllClick
        if (onViewAllClick != null) {
            binding.linkTextView.setOnClickListener { onViewAllClick() }
        } else {
            // GONE rather than INVISIBLE, so the missing link takes no space in the header.
            binding.linkTextView.visibility = View.GONE
        }

        // The local variable shadows the field, so this.binding is needed; it is stored only after
        // all setup is done.
        this.binding = binding
        return binding.root
    }

    /**
     * The base handling runs first, then the scroll reset if enabled, then the shimmer is hidden.
     */
    override fun onNotLoading() {
        super.onNotLoading()
        if (resetScrollOnLoad) {
            // scroll to the beginning
            binding.recyclerView.run {
                // The scroll is deferred to the next layout pass so that it applies after the
                // freshly loaded items have been laid out.
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself before scrolling, so it fires once and later
                        // layout changes do not snap the list back to the start.
                        v.removeOnLayoutChangeListener(this)
                        (layoutManager as? LinearLayoutManager)?.scrollToPosition(0)
                    }
                })
            }
        }
        // The shimmer is hidden whether or not the scroll reset ran.
        binding.shimmerLayout.visibility = View.GONE
    }

    override fun setLotCount(count: Int) {
        super.setLotCount(count)
        // A count of zero or less passes false, so an empty strip is hidden.
        setVisible(count > 0)
    }
}
