/*
 * Shows a bottom sheet that walks a user through leaving a review, based on a star count passed in
 * the arguments. The count is read once in onViewCreated, fills both rows of star icons and picks
 * the path. With four or more stars, a view flipper moves to a second step that mirrors the typed
 * text and offers copy and share. With fewer stars, the text goes out as feedback mail and the
 * sheet closes. Sharing asks the Play review API for an in-app review flow and falls back to
 * opening the store listing with an ACTION_VIEW intent.
 */
package com.brideto.home.review

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.preference.PreferenceManager

import com.brideto.R
import com.brideto.databinding.DialogReviewBinding
import com.brideto.helpers.EmailHelper
import com.brideto.helpers.EmailHelperImpl
import com.brideto.managers.ClipboardService
import com.brideto.managers.ClipboardServiceImpl
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Create it through newInstance, since onViewCreated calls requireArguments and would throw
 * without a stars argument.
 */
class ReviewDialogFragment : BottomSheetDialogFragment() {

    private val clipboard: ClipboardService by lazy { ClipboardServiceImpl(requireContext()) }
    /**
     * This is null when the fragment has no context at first access; dismissDialog then skips
     * saving and only dismisses.
     */
    private val sharedPreferences by lazy { context?.let { PreferenceManager.getDefaultSharedPreferences(it) } }
    private val emailHelper: EmailHelper = EmailHelperImpl
    override fun getTheme() = R.style.LargeBottomSheetDialogTheme

    /**
     * Assigned in onCreateView and read in onViewCreated, which the fragment lifecycle runs
     * afterwards.
     */
    private lateinit var binding: DialogReviewBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        binding = DialogReviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A count such as 3 decides both the filled icons and the branch taken below; values of 4
        // and up count as positive.
        val stars = requireArguments().getInt(ARG_STARS)
        val toolbar = binding.toolbarInclude.toolbar
        toolbar.title = getString(R.string.review_title)
        toolbar.setNavigationIcon(R.drawable.ic_clear_white)
        toolbar.setNavigationOnClickListener { dismiss() }

        val content = binding.contentViewInclude
        val stars1 = listOf(content.step1Star1, content.step1Star2, content.step1Star3, content.step1Star4, content.step1Star5)
        // take(stars) fills the first icons only: for 3, the first three become full and the last
        // two keep their layout background. A count above 5 fills all five, while a negative count
        // makes take throw.
        stars1.take(stars).forEach { it.setBackgroundResource(R.drawable.ic_star_full)}
        val stars2 = listOf(content.step2Star1, content.step2Star2, content.step2Star3, content.step2Star4, content.step2Star5)
        stars2.take(stars).forEach { it.setBackgroundResource(R.drawable.ic_star_full)}
        content.reviewInput.addTextChangedListener(object : TextWatcher {
            // Mirrors the input into the step-two text view, which the copy button reads later.
            override fun afterTextChanged(s: Editable?) { content.reviewText.text = s }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        content.reviewSubtitle.setText(
            if (stars >= 4) R.string.review_step1_subtitle_positive else R.string.review_step1_subtitle_negative)
        content.nextButton.setText(
            if (stars >= 4) R.string.registration_next_screen else R.string.review_step1_next_negative)

        content.copyButton.setOnClickListener {
            clipboard.copyToClipboard(content.reviewText.text.toString(), getString(R.string.review_title))
            Toast.makeText(requireContext(), getString(R.string.review_copied_clipboard), Toast.LENGTH_SHORT).show()
        }

        content.nextButton.setOnClickListener {
            hideKeyboard()
            if (stars >= 4) {
                // With blank input, the step-two subtitle and review box are hidden before
                // flipping to that step.
                content.reviewStep2Subtitle.visibility = if (content.reviewInput.text.isNullOrBlank()) View.GONE else View.VISIBLE
                content.reviewLayout.visibility = if (content.reviewInput.text.isNullOrBlank()) View.GONE else View.VISIBLE
                content.viewFlipper.showNext()
            } else {
                emailHelper.sendFeedbackMail(requireContext(), content.reviewInput.text?.toString())
                dismissDialog()
            }
        }

        content.shareButton.setOnClickListener {
            submitReviewToStore()
        }
    }

    private fun hideKeyboard() {
        try {
            // Returns early when there is no window. Any exception in the lookup is swallowed, so
            // a failure here does not stop the next-button handler.
            val rootView = dialog?.window?.decorView?.rootView ?: return
            val imm: InputMethodManager? = dialog?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(rootView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: Exception) {
        }
    }

    private fun dismissDialog() {
        // Pushing the timestamp to the maximum keeps the review prompt from showing again
        sharedPreferences?.edit()?.putLong("LAST_REVIEW_SHOW_TIMESTAMP", Long.MAX_VALUE)?.apply()
        dismiss()
    }

    private fun submitReviewToStore() {
        val activity = activity
        // Without an attached activity the review flow cannot start, so the sheet just closes
        // without recording the timestamp.
        if (activity == null) dismiss()
        else {
            val manager = ReviewManagerFactory.create(activity)
            // requestReviewFlow completes asynchronously. On success, the returned review info
            // launches the in-app flow and the sheet closes once that flow completes. A null
            // result leaves the sheet open.
            manager.requestReviewFlow().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    task.result?.let {
                        val flow = manager.launchReviewFlow(activity, it)
                        flow.addOnCompleteListener { dismissDialog() }
                    }
                } else {
                    // When the request fails, the store listing opens in whatever app handles the
                    // link, and then the sheet closes.
                    val shareIntent = Intent(Intent.ACTION_VIEW)
                    shareIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.brideto")
                    activity.startActivity(shareIntent)
                    dismissDialog()
                }
            }
        }
    }

    companion object {
        private const val ARG_STARS = "stars"

        /**
         * Stores the star count in the arguments bundle, so it survives fragment recreation.
         */
        fun newInstance(stars: Int): ReviewDialogFragment {
            val fragment = ReviewDialogFragment()
            fragment.arguments = bundleOf(ARG_STARS to stars)
            return fragment
        }
    }
}
