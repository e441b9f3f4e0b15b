/*
 * Shows a full-screen, non-cancelable dialog about region limits, with a purchase option and
 * hidden tap-and-hold sequences that grant white-list status. Taps on the icon and the first
 * option bump counters. Long presses check those counters. An icon long press after exactly nine
 * icon taps stores the flag and dismisses. A first-option long press, once unlocked, asks the view
 * model to unlock. The view model's result comes back through its observed state.
 */
package com.syvavia.net.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.syvavia.net.Utils
import com.syvavia.net.common.AppContext
import com.syvavia.net.common.cache.CacheFacade
import com.syvavia.net.common.constants.AppConstants
import com.syvavia.net.dialog.base.BaseFullScreenDialogFragment
import com.syvavia.net.R
import app.binding.RegionsLimitBinding

class RegionsLimitDialogFragment : BaseFullScreenDialogFragment(), View.OnClickListener, View.OnLongClickListener {

    private lateinit var binding: RegionsLimitBinding
    /**
     * Built straight from the factory, so each fragment instance gets a fresh view model rather
     * than one kept in a store across recreation.
     */
    private val viewModel = ViewModelProvider.AndroidViewModelFactory(AppContext.application)
            .create(RegionsLimitViewModel::class.java)

    private var optionTapCount = 0
    private var iconTapCount = 0
    private var unlocked = false

    private fun persistWhiteListUser(type: Int) {
        // Only state 0 stores the white-list flag. Any other emitted value is ignored.
        if (type == 0) {
            CacheFacade.put(AppConstants.WHITE_LIST_USER_KEY, true)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Back presses and outside taps cannot close the dialog. Only an explicit dismiss() does.
        isCancelable = false
        binding.icon.setOnLongClickListener(this)
        binding.icon.setOnClickListener(this)
        binding.option2.setOnClickListener(this)
        binding.option1.setOnLongClickListener(this)
        binding.option1.setOnClickListener(this)
        // Observing with the fragment as owner stops updates once it is destroyed.
        viewModel.unlockState.observe(this) {
            persistWhiteListUser(it)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.icon -> {
                iconTapCount++
            }
            R.id.option2 -> {
                try {
                    // Purchase failures are only logged, and the dialog stays open.
                    Utils.buySub(activity as AppCompatActivity)
                } catch (ex: Throwable) {
                    ex.printStackTrace()
                }
            }
            // True only on exactly the ninth tap. A tenth tap makes it 10 == 9, which is false,
            // and relocks it.
            R.id.option1 -> unlocked = ++optionTapCount == 9
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = RegionsLimitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onLongClick(v: View): Boolean {
        when (v.id) {
            R.id.icon -> {
                // A long press after nine taps on the icon marks the user as white-listed
                if (iconTapCount == 9) {
                    CacheFacade.put(AppConstants.WHITE_LIST_USER_KEY, true)
                    dismiss()
                }
            }
            R.id.option1 -> {
                if (unlocked) {
                    viewModel.unlock()
                }
            }
        }
        // Returning true consumes the long press, so no click follows it.
        return true
    }

    companion object {
        @JvmStatic
        fun createAndShow(manager: FragmentManager): RegionsLimitDialogFragment {
            val dialogFragment = RegionsLimitDialogFragment()
            // The simple class name is the fragment tag, so it can be found again through the
            // manager.
            dialogFragment.show(manager, RegionsLimitDialogFragment::class.java.simpleName)
            return dialogFragment
        }
    }
}
