// Stand-in for com.commit451.modalbottomsheetdialogfragment.ModalBottomSheetDialogFragment
// (modalbottomsheetdialogfragment library, not served): a Material bottom sheet listing options from
// menu resources and option requests; a tap tells the parent fragment's or the activity's Listener.
// A custom item layout gets the option's title in its first TextView (and icon in its first
// ImageView); a header layout gets the header title in its first TextView.
package com.commit451.modalbottomsheetdialogfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Builds its options from the arguments the Builder packs: the visible items of each menu resource
 * come first, then each option request. Each option is laid as a row in one vertical list inside a
 * ScrollView. A tap reports the option, with this fragment's tag, to the parent fragment if that
 * is a Listener, otherwise to the activity, and then dismisses the sheet.
 */
class ModalBottomSheetDialogFragment : BottomSheetDialogFragment() {

    interface Listener {
        fun onModalOptionSelected(tag: String?, option: Option)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val context = requireContext()
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val headerLayout = args.getInt(ARG_HEADER_LAYOUT)
        val headerTitle = args.getString(ARG_HEADER_TITLE)
        if (headerLayout != 0) {
            val header = inflater.inflate(headerLayout, list, false)
            headerTitle?.let { firstOf(header, TextView::class.java)?.text = it }
            list.addView(header)
        } else if (headerTitle != null) {
            list.addView(inflater.inflate(android.R.layout.simple_list_item_1, list, false).also {
                (it as TextView).text = headerTitle
            })
        }
        val itemLayout = args.getInt(ARG_LAYOUT).takeIf { it != 0 } ?: android.R.layout.simple_list_item_1
        options().forEach { option ->
            val item = inflater.inflate(itemLayout, list, false)
            firstOf(item, TextView::class.java)?.text = option.title
            option.icon?.let { firstOf(item, ImageView::class.java)?.setImageDrawable(it) }
            item.setOnClickListener {
                listener()?.onModalOptionSelected(tag, option)
                dismiss()
            }
            list.addView(item)
        }
        return ScrollView(context).apply { addView(list) }
    }

    private fun options(): List<Option> {
        val args = requireArguments()
        val context = requireContext()
        val result = mutableListOf<Option>()
        args.getIntArray(ARG_MENUS)?.forEach { menuRes ->
            val popup = PopupMenu(context, View(context))
            popup.menuInflater.inflate(menuRes, popup.menu)
            val menu = popup.menu
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                if (item.isVisible) result.add(Option(item.itemId, item.title ?: "", item.icon))
            }
        }
        val ids = args.getIntArray(ARG_IDS) ?: IntArray(0)
        val titles = args.getStringArray(ARG_TITLES) ?: emptyArray()
        val icons = args.getIntArray(ARG_ICONS) ?: IntArray(0)
        ids.forEachIndexed { i, id ->
            result.add(Option(id, titles[i], icons[i].takeIf { it != 0 }?.let { ContextCompat.getDrawable(context, it) }))
        }
        return result
    }

    private fun listener(): Listener? = parentFragment as? Listener ?: activity as? Listener

    private fun <T : View> firstOf(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) firstOf(view.getChildAt(i), type)?.let { return it }
        }
        return null
    }

    class Builder {
        private val menus = mutableListOf<Int>()
        private val requests = mutableListOf<OptionRequest>()
        private var layout = 0
        private var headerTitle: String? = null
        private var headerLayout = 0

        fun add(menuRes: Int): Builder = apply { menus.add(menuRes) }

        fun add(option: OptionRequest): Builder = apply { requests.add(option) }

        fun layout(layoutRes: Int): Builder = apply { layout = layoutRes }

        fun header(title: String?, layoutRes: Int = 0): Builder = apply {
            headerTitle = title
            headerLayout = layoutRes
        }

        fun build(): ModalBottomSheetDialogFragment = ModalBottomSheetDialogFragment().apply {
            arguments = Bundle().apply {
                putIntArray(ARG_MENUS, menus.toIntArray())
                putIntArray(ARG_IDS, requests.map { it.requestCode }.toIntArray())
                putStringArray(ARG_TITLES, requests.map { it.title }.toTypedArray())
                putIntArray(ARG_ICONS, requests.map { it.icon ?: 0 }.toIntArray())
                putInt(ARG_LAYOUT, layout)
                putString(ARG_HEADER_TITLE, headerTitle)
                putInt(ARG_HEADER_LAYOUT, headerLayout)
            }
        }

        fun show(fragmentManager: FragmentManager, tag: String?): ModalBottomSheetDialogFragment =
            build().also { it.show(fragmentManager, tag) }
    }

    private companion object {
        const val ARG_MENUS = "menus"
        const val ARG_IDS = "ids"
        const val ARG_TITLES = "titles"
        const val ARG_ICONS = "icons"
        const val ARG_LAYOUT = "layout"
        const val ARG_HEADER_TITLE = "header_title"
        const val ARG_HEADER_LAYOUT = "header_layout"
    }
}
