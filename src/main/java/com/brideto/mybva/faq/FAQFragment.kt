/*
 * Builds the FAQ screen. Once the view exists, eleven numbered title and URL resource names are
 * resolved, pairs with a blank URL or blank title are dropped, and the rest are submitted after a
 * single header row. Tapping a link opens its URL in a custom tab, while taps on other rows do
 * nothing.
 */
package com.brideto.mybva.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import com.brideto.customtabs.CustomTabActivityHelperImpl
import com.brideto.databinding.FragmentFaqBinding
import com.brideto.ui.Text
import android.content.res.Resources

class FAQFragment : Fragment() {
    private val adapter = FAQAdapter {
        when (it) {
            is FAQItem.Link -> CustomTabActivityHelperImpl().openCustomTab(context, it.url)
            else -> {}
        }
    }
    private var binding: FragmentFaqBinding? = null

    /**
     * Entry n is faq_section_n_title; the zip below pairs it by index with faq_section_n_url.
     */
    private val faqItemNames = (1..11).map { Text.ResourceName("faq_section_$it"+ "_title") }
    private val faqItemUrls = (1..11).map { Text.ResourceName("faq_section_$it"+ "_url") }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentFaqBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call skips setup if the binding is already cleared.
        binding?.run {
            itemsContainer.run {
                // Qualified because inside run, a bare adapter would refer to the RecyclerView's
                // own property.
                adapter = this@FAQFragment.adapter
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            }
        }

        try {
            val resources = view.resources
            // Only the URL is stored as a resolved String; the title stays a Text and is resolved
            // here just for the blank check.
            val linkItems = faqItemUrls.zip(faqItemNames) { url, title ->
                FAQItem.Link(url.getString(resources), title)
            }.filter { it.url.isNotBlank() && it.title.getString(resources).isNotBlank() }

            // The header always comes first, so it shows even when every link is filtered out.
            adapter.submitList(listOf(FAQItem.Header) + linkItems)
        } catch (ex: Resources.NotFoundException){
            // Missing FAQ resources leave the list unchanged
        }
    }

    override fun onDestroyView() {
        // Dropping the reference stops the fragment from holding the destroyed view.
        binding = null
        super.onDestroyView()
    }
}
