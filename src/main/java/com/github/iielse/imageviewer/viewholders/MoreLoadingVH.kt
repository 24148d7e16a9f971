/*
 * ViewHolder that only wraps the given item view and adds no binding logic.
 */
package com.github.iielse.imageviewer.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MoreLoadingVH(itemView: View): RecyclerView.ViewHolder(itemView)
