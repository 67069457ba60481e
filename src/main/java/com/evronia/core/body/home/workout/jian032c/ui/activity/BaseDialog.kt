/*
 * Gives dialog fragments a shared setup. The subclass supplies the binding, whose root becomes the
 * content view, and fills it in convertView and then initViews once the view exists. Size, dim
 * amount and the cancelable flag are set through setters that return the dialog for chaining. They
 * are applied later in the lifecycle, so they must be called before show.
 */
package com.evronia.core.body.home.workout.jian032c.ui.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.dialog.ViewWrapper

/** Base of the app's dialogs: the subclass gives the view binding and binds its views. */
abstract class BaseDialog<T : ViewBinding> : DialogFragment() {

    protected lateinit var mBinding: T

    @JvmField
    protected var mLayoutResId: Int = 0

    /**
     * These values live only in the instance, so a fragment recreated by the system starts again
     * from these defaults.
     */
    private var width = ViewGroup.LayoutParams.WRAP_CONTENT
    private var height = ViewGroup.LayoutParams.WRAP_CONTENT
    private var dimAmount = 0.5f
    private var outCancel = true

    abstract fun convertView(holder: ViewWrapper, dialog: BaseDialog<*>)

    abstract fun getViewBinding(): T

    abstract fun setUpLayoutId(): Int

    open fun initViews() {}

    fun setSize(width: Int, height: Int): BaseDialog<T> {
        this.width = width
        this.height = height
        return this
    }

    fun setDimAmout(dimAmount: Float): BaseDialog<T> {
        this.dimAmount = dimAmount
        return this
    }

    fun setOutCancel(outCancel: Boolean): BaseDialog<T> {
        this.outCancel = outCancel
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLayoutResId = setUpLayoutId()
        // outCancel is read only here, so setOutCancel has an effect only before onCreate runs.
        // isCancelable governs both the back key and taps outside the dialog.
        isCancelable = outCancel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflater and container are not used, so getViewBinding must inflate the binding
        // itself.
        mBinding = getViewBinding()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView, so mBinding is already set when convertView and initViews
        // run.
        convertView(ViewWrapper.of(view), this)
        initViews()
    }

    override fun onStart() {
        super.onStart()
        // With no dialog or window, as when the fragment is not shown as a dialog, the window
        // settings are skipped.
        val window = dialog?.window ?: return
        // A transparent window background leaves only the layout's own background visible.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        params.dimAmount = dimAmount
        params.width = width
        params.height = height
        window.attributes = params
    }

    fun show(manager: FragmentManager): BaseDialog<T> {
        // The class name serves as the fragment tag, so all dialogs of one class share a tag.
        show(manager, javaClass.name)
        return this
    }
}
