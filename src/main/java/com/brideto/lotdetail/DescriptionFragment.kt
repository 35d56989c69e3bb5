/*
 * Shows the description tab of a lot detail, drawing from a view model scoped to the host
 * activity, so its state outlives this fragment's view. onCreateView inflates the binding, and
 * onViewCreated observes the detail LiveData. Each emitted value goes through setupDetail, which
 * shows or hides each section and then fills the attributes and metadata blocks. HTML sections are
 * parsed through HtmlHelper and given a link movement method so their links respond to taps.
 * setupDetail must not run before onCreateView has assigned the binding.
 */
package com.brideto.lotdetail

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.brideto.R
import com.brideto.app.linkifyValue
import com.brideto.databinding.FragmentLotDescriptionBinding
import com.brideto.helpers.HtmlHelper
import com.brideto.lotdetail.model.LotAttributes
import com.brideto.lotdetail.model.LotDetail
import com.brideto.lotdetail.model.LotMetadata
import com.brideto.ui.BVACustomLinkMovementMethod

class DescriptionFragment : Fragment() {

    private val viewModel: LotDetailViewModel by activityViewModels()
    /**
     * Assigned in onCreateView. Every setup method reads it, so calling setupDetail earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLotDescriptionBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLotDescriptionBinding.inflate(inflater, container, false)
        // Set once here, so it stays in place across every later text update from setupDetail.
        binding.textViewLotDescriptionContent.movementMethod = LinkMovementMethod.getInstance()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed. A new
        // view gets the current value again on re-creation.
        viewModel.detail.observe(viewLifecycleOwner) { detail ->
            setupDetail(detail)
        }
    }

    fun setupDetail(detail: LotDetail?) {
        // A null detail or null lot hides the whole layout with INVISIBLE, so it keeps its space.
        // Child views keep whatever state the previous lot left them in.
        val lot = detail?.lot ?: run {
            binding.root.visibility = View.INVISIBLE
            return
        }

        if (lot.description.isNullOrEmpty()) {
            binding.textViewLotDescriptionContent.visibility = View.GONE
        } else {
            binding.textViewLotDescriptionContent.text = lot.description
            binding.textViewLotDescriptionContent.visibility = View.VISIBLE
        }

        if (lot.additionalInfo.isNullOrEmpty()) {
            binding.textViewMetadataAdditional.visibility = View.GONE
        } else {
            // The localized label is bolded and the value is passed through linkifyValue before
            // HTML parsing. For example, a label "Info" and value v become "<b>Info:</b> "
            // followed by the linkified v.
            val text =
                "<b>${getString(R.string.lot_detail_additional_info)}:</b> ${lot.additionalInfo.linkifyValue()}"
            binding.textViewMetadataAdditional.text = HtmlHelper.fromHtml(text)
            binding.textViewMetadataAdditional.visibility = View.VISIBLE
            // Needed so that links in the parsed HTML respond to taps; without a movement method,
            // spans only render.
            binding.textViewMetadataAdditional.movementMethod = BVACustomLinkMovementMethod(
                requireContext()
            )
        }

        if (lot.remarks.isNullOrEmpty()) {
            binding.textViewRemarks.visibility = View.GONE
        } else {
            val text = "<b>${getString(R.string.lot_detail_remarks)}:</b> ${lot.remarks.linkifyValue()}"
            binding.textViewRemarks.text = HtmlHelper.fromHtml(text)
            binding.textViewRemarks.visibility = View.VISIBLE
            binding.textViewRemarks.movementMethod = BVACustomLinkMovementMethod(requireContext())
        }

        // The allocation label and its content are always shown or hidden together.
        if (lot.assignedExplicitly) {
            binding.textViewLotAllocation.visibility = View.VISIBLE
            binding.textViewLotAllocationContent.visibility = View.VISIBLE
        } else {
            binding.textViewLotAllocation.visibility = View.GONE
            binding.textViewLotAllocationContent.visibility = View.GONE
        }

        // The seller text is resolved against the current resources on each update. When the value
        // is null, the seller line is hidden.
        lot.notTheSellerText?.let {
            binding.textViewSeller.text = it.getString(resources)
            binding.textViewSeller.visibility = View.VISIBLE
        } ?: run {
            binding.textViewSeller.visibility = View.GONE
        }

        // Reverses the INVISIBLE set for a null lot once every text section above has been
        // updated.
        binding.root.visibility = View.VISIBLE

        // Runs on every emission, so each block is rewritten or hidden to match the latest lot.
        setupAttributes(lot.attributes)
        setupMetadata(lot.metadata)
    }

    private fun setupAttributes(attributes: LotAttributes?) {
        if (attributes != null) {
            binding.textViewLotAttributes.text =
                HtmlHelper.fromHtml(attributes.formattedAttributes)
            binding.textViewLotAttributes.visibility = View.VISIBLE
            binding.textViewLotAttributes.movementMethod =
                BVACustomLinkMovementMethod(requireContext())

        } else {
            binding.textViewLotAttributes.visibility = View.GONE
        }
    }

    private fun setupMetadata(metadata: LotMetadata?) {
        // When the fragment is detached, this returns early and leaves the iconified view
        // unchanged.
        val context = context ?: return
        val iconifiedInfo = metadata?.formattedIconifiedInfo(context)
        if (iconifiedInfo == null) {
            binding.textViewMetadataIconified.visibility = View.GONE
        } else {
            // Image sources in the HTML are resolved as drawable resource names
            binding.textViewMetadataIconified.text =
                HtmlHelper.fromHtml(iconifiedInfo) { source ->
                    val imgFile = resources.getIdentifier(
                        source,
                        "drawable",
                        requireContext().packageName
                    )
                    val drawable = ResourcesCompat.getDrawable(resources, imgFile, null)
                    drawable?.apply {
                        // Image spans need bounds to draw. Intrinsic size keeps each icon at its
                        // natural dimensions, and the tint recolors it to the neutral text color.
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                        setTint(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_text_neutral_obvious_default
                            )
                        )
                    }
                }
            binding.textViewMetadataIconified.visibility = View.VISIBLE
        }
    }
}
