/*
 * Shows one row per clip resource id; tapping a row stops the host activity's player, then either
 * starts that row's clip through MainActivity.play and labels it "pause", or, if the row read
 * "pause", leaves it stopped and labels it "play". The field playing is the state every rebind
 * reads, so labels stay consistent across rows. Clicks act only when the host is a MainActivity.
 */
package com.lorleza.pianomusicinstrument.Adapter_Class

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorleza.pianomusicinstrument.MainActivity
import com.lorleza.pianomusicinstrument.R

class Adapter(val activity: Activity, val songList: Array<Int>):RecyclerView.Adapter <Adapter.ViewHolder>(){

lateinit var view:View
    /**
     * Position of the row whose clip is playing, or NO_POSITION. Each bound row shows "pause" only
     * for it, so a recycled view or a row left behind by another tap reads "play" again.
     */
    var playing = RecyclerView.NO_POSITION
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view){
        val txt = itemView.findViewById<TextView>(R.id.txt)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        view = LayoutInflater.from(parent.context).inflate(R.layout.custom_list,parent,false)
        return  ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val current = songList[position]
        // The label comes from the position, not the resource id: row 3 reads "music3".
        holder.txt.setText("music$position")
        holder.itemView.findViewById<TextView>(R.id.play_music).setText(if (position == playing) "pause" else "play")
         holder.itemView.setOnClickListener(){

             if (activity is MainActivity) {
                 // Any clip is stopped first, so tapping another row cuts off the current one
                 // before the new one starts.
                 if (activity.mediaPlayer!= null){
                     activity.mediaPlayer!!.stop()

                 }
                 // The branch follows the label as shown, which the last bind set from playing.
                 if(holder.itemView.findViewById<TextView>(R.id.play_music).text.toString() == "play"){

                     activity.play(song = current)
                     holder.itemView.findViewById<TextView>(R.id.play_music).setText("pause")
                     activity.mediaPlayer?.start()
                     playing = position
                     // Rebinds every row so the row that was playing earlier turns back to "play".
                     notifyDataSetChanged()
                     // A clip that plays to its end leaves its row ready to play again.
                     activity.mediaPlayer?.setOnCompletionListener {
                         playing = RecyclerView.NO_POSITION
                         notifyDataSetChanged()
                     }

                 }else if(holder.itemView.findViewById<TextView>(R.id.play_music).text.toString() == "pause"){
                     activity.mediaPlayer?.stop()
                     holder.itemView.findViewById<TextView>(R.id.play_music).setText("play")
                     playing = RecyclerView.NO_POSITION
                 }

             }
        }
    }

    override fun getItemCount(): Int {
        return songList.size
    }
}
