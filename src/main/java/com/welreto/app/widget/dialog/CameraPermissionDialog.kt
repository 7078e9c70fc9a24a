/*
 * Activity that shows a message handed over as an Intent extra. The companion's action puts the
 * title under TITLE and starts the activity, and initView copies that extra into messageText.
 */
package com.welreto.app.widget.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welreto.app.app.databinding.CameraPermissionDialogBinding
import com.welreto.app.base.viewbinding.BaseActivity

class CameraPermissionDialog : BaseActivity() {
    /**
     * The lazy block inflates the layout and sets it as content on first access, which here
     * happens in initView.
     */
    private val cameraPermissionDialogBinding:CameraPermissionDialogBinding by lazy{
        CameraPermissionDialogBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra gives null and an empty message.
        cameraPermissionDialogBinding.messageText.text=intent.getStringExtra(TITLE)
    }

    override fun initListener() {

    }

    override fun initData() {
    }

    companion object{
        const val TITLE="title"
        //跳转封装
        fun action(context: Context?,title:String){
            context?.let {
                it.startActivity(Intent(it,CameraPermissionDialog::class.java).putExtra(TITLE,title))
            }
        }
    }

}
