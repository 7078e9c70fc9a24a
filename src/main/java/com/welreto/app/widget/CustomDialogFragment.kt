/*
 * Supplies PermissionX with a custom rationale dialog. onCreateView inflates the layout, shows the
 * message, and adds one row per permission in list order. The button getters and
 * getPermissionsToRequest then hand PermissionX the views and the list it needs.
 */
package com.welreto.app.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.permissionx.guolindev.dialog.RationaleDialogFragment
import com.welreto.app.app.databinding.CustomDialogLayoutBinding
import com.welreto.app.app.databinding.PermissionsItemBinding

/**
 * PermissionX 的权限说明弹窗：提示文字加上每个待申请权限一行。
 */
class CustomDialogFragment(private val message: String, private val permissions: List<String>) :
    RationaleDialogFragment() {

    private var _binding: CustomDialogLayoutBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CustomDialogLayoutBinding.inflate(inflater, container, false)
        binding.messageText.text = message
        permissions.forEach {
            // Passing attachToParent true adds each row to permissionsLayout as it is inflated.
            PermissionsItemBinding.inflate(inflater, binding.permissionsLayout, true).bodyItem.text = it
        }
        return binding.root
    }

    override fun getPositiveButton(): View = binding.positiveBtn

    override fun getNegativeButton(): View? = binding.negativeBtn

    /**
     * The same list given to the constructor, so it matches the rows shown.
     */
    override fun getPermissionsToRequest(): List<String> = permissions
}
