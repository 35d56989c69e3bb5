/*
 * Shows the customer service layout and holds its view binding only while the view exists.
 */
package com.brideto.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brideto.databinding.FragmentCustomerServiceBinding

class CustomerServiceFragment : Fragment() {
    private var binding: FragmentCustomerServiceBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = FragmentCustomerServiceBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Repeats the clearing done in onDestroyView, so the binding is null after either callback.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
