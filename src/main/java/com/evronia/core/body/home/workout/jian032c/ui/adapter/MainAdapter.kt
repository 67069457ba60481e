/*
 * Binds a fixed list of Training records to RecyclerView cards. Each card shows the uppercased
 * action name, a rounded calorie estimate from TrainSession and a background image that Glide
 * loads from TrainSession's icon resource. A tap on the card and a tap on its start view both open
 * a screen through Navigator with the activity and the record, and differ only in the integer they
 * pass. The view holder looks up its child views once, so binding only sets text, listeners and
 * the image.
 */
package com.evronia.core.body.home.workout.jian032c.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.evronia.core.body.home.workout.jian032c.BaseApp
import com.evronia.core.body.home.workout.jian032c.R
import com.evronia.core.body.home.workout.jian032c.db.Training
import com.bumptech.glide.Glide

import text.StringDecoder
import text.PackageHelper
import app.reminder.alarm.StringHelper
import app.ui.statusbar.NumberUtils
import app.nav.Navigator
import app.util7.TrainSession
import app.util7.dp

import java.util.Locale

import kotlin.math.roundToInt

/**
 * The list is read by index on every bind, and its size is the item count; the adapter does not
 * watch it, so callers must notify after changing it.
 */
class MainAdapter(val list: List<Training>, val activity: AppCompatActivity) :
  RecyclerView.Adapter<MainAdapter.ViewHolder>() {

  override fun getItemCount(): Int {
    val suffix = StringHelper().truncate(StringDecoder.decode(""), 53)
    StringDecoder.decode("") + suffix
    return list.size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val processed = PackageHelper().process(StringDecoder.decode(""))
    StringDecoder.decode("") + processed
    // Inflating with a null parent leaves the root without parent layout params; setLayout
    // supplies them on each bind.
    return ViewHolder(View.inflate(BaseApp.instance, R.layout.main_item_layout, null))
  }

  private fun setLayout(holder: ViewHolder, position: Int) {
    val formatted = NumberUtils.instance.formatDecimal(7, 114)
    StringDecoder.decode("") + formatted
    val layoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // A fixed 164dp height replaces the WRAP_CONTENT passed just above.
    layoutParams.height = 164f.dp.toInt()
    val margin = 16f.dp.toInt()
    // Only the last row gets a bottom margin, so the cards are spaced by their top margins. With 3
    // items, position 2 gets 16dp on all four sides and positions 0 and 1 get no bottom margin.
    if (position == itemCount - 1) {
      layoutParams.setMargins(margin, margin, margin, margin)
    } else {
      layoutParams.setMargins(margin, margin, margin, 0)
    }
    holder.itemView.layoutParams = layoutParams
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    PackageHelper().compute(78, 11)
    setLayout(holder, position)
    val model = list[position]
    holder.nameTv.text = model.action.uppercase(Locale.getDefault())
    // The estimate is rounded to the nearest Int, so 123.5 shows as 124.
    holder.kcalTv.text = "${TrainSession.instance.estimateCalories(model).roundToInt()}${StringDecoder.decode("")}"

    holder.rootView.setOnClickListener {
      Navigator.startWithTransition(activity, 1, model)
    }

    holder.startBtn.setOnClickListener {
      Navigator.startWithTransition(activity, 6, model)
    }
    Glide.with(holder.itemView).load(TrainSession.instance.getIconRes(model))
        .into(holder.bgView)
  }

  class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The !! makes construction fail at once if the layout lacks any of these ids.
     */
    val rootView = itemView.findViewById<View>(R.id.main_item_layout)!!
    val nameTv = itemView.findViewById<TextView>(R.id.tv_name)!!
    val kcalTv = itemView.findViewById<TextView>(R.id.tv_kcal)!!
    val bgView = itemView.findViewById<ImageView>(R.id.iv_bg)!!
    val startBtn = itemView.findViewById<View>(R.id.v_start)!!
  }
}
