/*
 * Base for horizontal home-page carousels: it inflates a shared block layout, puts a
 * PopularBlockAdapter into its RecyclerView and passes clicks to subclasses as their item type.
 * The adapter lives as long as the fragment, while the binding exists only between onCreateView
 * and onDestroyView.
 */
package com.brideto.home.popular

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brideto.databinding.FragmentPopularBlockHomeBinding
import com.brideto.home.HomeViewModel

abstract class PopularBlockFragment<T : PopularBlockAdapter.Item> : Fragment() {

    /**
     * Null outside the view lifecycle, so subclasses must reach views through safe calls.
     */
    protected var binding: FragmentPopularBlockHomeBinding? = null

    /**
     * Activity-scoped, so every block fragment in that activity shares one HomeViewModel.
     */
    protected val homeViewModel: HomeViewModel by activityViewModels()

    protected val adapter: PopularBlockAdapter by lazy {
        PopularBlockAdapter {
            // Unchecked cast: subclasses must only put items of type T in the adapter, or a click
            // fails with ClassCastException.
            handleItemClick(it as T)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPopularBlockHomeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be released while the adapter remains.
        binding = null
    }

    abstract fun handleItemClick(item: T)
}
