/*
 * A RelativeLayout that inflates a status panel, made of a message text view and a progress bar,
 * and switches it between loading, OK and error states. The three messages and the starting state
 * come from XML attributes in init. Each set*Status call then copies the matching message into the
 * text view and shows the progress bar only while loading. Changing a message property alone does
 * not refresh the text; a set*Status call is needed for that.
 */
package com.brideto.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.brideto.R
import com.brideto.databinding.LayoutLoadingAndErrorBinding

class LoadingAndErrorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : RelativeLayout(context, attrs) {

    /**
     * Declared before init so the panel exists when init applies the starting state; inflating
     * with this as root attaches the views to this layout.
     */
    private val binding = LayoutLoadingAndErrorBinding.inflate(LayoutInflater.from(context), this)

    private var status: Status

    var loadingMessage: String?
    var okMessage: String?
    var errorMessage: String?

    init {
        val attributeArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingAndErrorLayout)
        loadingMessage = attributeArray.getString(R.styleable.LoadingAndErrorLayout_loadingMessage)
        okMessage = attributeArray.getString(R.styleable.LoadingAndErrorLayout_okMessage)
        errorMessage = attributeArray.getString(R.styleable.LoadingAndErrorLayout_errorMessage)
        // An unset status attribute reads as 0, so the layout starts in LOADING.
        val statusId = attributeArray.getInt(R.styleable.LoadingAndErrorLayout_status, 0)
        status = Status.fromId(statusId)
        when (status) {
            Status.LOADING -> setLoadingStatus()
            Status.OK -> setOKStatus()
            Status.ERROR -> setErrorStatus()
        }
        attributeArray.recycle()
    }

    fun setLoadingStatus() {
        status = Status.LOADING
        binding.textViewMessage.text = loadingMessage
        binding.progressBar.visibility = View.VISIBLE
    }

    fun setOKStatus() {
        status = Status.OK
        binding.textViewMessage.text = okMessage
        binding.progressBar.visibility = View.INVISIBLE
    }

    fun setErrorStatus() {
        status = Status.ERROR
        binding.textViewMessage.text = errorMessage
        binding.progressBar.visibility = View.INVISIBLE
    }

    private enum class Status(val id: Int) {
        LOADING(0),
        OK(1),
        ERROR(2);

        companion object {
            /**
             * Any id outside 0 to 2, such as 3, throws IllegalArgumentException, so inflating the
             * layout fails.
             */
            fun fromId(id: Int): Status {
                return values().find { it.id == id }
                    ?: throw IllegalArgumentException("id with value $id not supported for this Status.")
            }
        }
    }
}
