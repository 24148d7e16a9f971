/*
 * Binds a TitleBean to a header with a title and a collapsible description. updateSubTitle
 * measures the description against two lines of screen width. Text that fits is shown whole;
 * longer text becomes a prefix plus "..." that fits two lines together with the expand label,
 * which is then shown. Tapping the expand label or the subtitle shows the full text and the
 * recovery label. Tapping recovery runs updateSubTitle again to collapse it. One truncation result
 * is cached per binder and reused only for the same description string.
 */
package com.cylebex.enlighten.itemview

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.paywall.TitleBean
import com.cylebex.enlighten.view.JustifyTextView

class CylebexAnimTitleViewBinder : BaseItemViewBinder<TitleBean>() {
    /**
     * Shared by every row this binder draws. It is reused only for the description it was
     * measured from, kept in truncatedFor.
     */
    private var truncatedDesc = ""
    private var truncatedFor: String? = null

    /**
     * Acts only while the expand label is visible, so tapping an already expanded or short
     * description does nothing.
     */
    private fun onExpandClick(holder: BaseViewHolder,tv_expand:TextView,tv_subtitle:TextView,tv_recovery:TextView,view: View) {
        val itemData = holder.itemData as? TitleBean? ?: return
        if (tv_expand.visibility==View.VISIBLE){
            tv_expand.visibility= View.GONE
            tv_subtitle.text=itemData.desc
            tv_recovery.visibility=View.VISIBLE
        }
    }

    /**
     * Collapsing goes back through updateSubTitle, which usually hits the cache and re-shows the
     * truncated text, the expand label and a hidden recovery label.
     */
    private fun onRecoveryClick(holder: BaseViewHolder, binder: CylebexAnimTitleViewBinder, view: View) {
        val itemData = holder.itemData as? TitleBean? ?: return
        binder.updateSubTitle(holder,itemData)
    }

    /**
     * Same expansion as the expand label: tapping the collapsed subtitle also reveals the full
     * text.
     */
    private fun onSubTitleClick(holder: BaseViewHolder, tvExpand: TextView, tvSubtitle: TextView, tvRecovery: TextView, view: View) {
        val itemData = holder.itemData as? TitleBean? ?: return
        if (tvExpand.visibility==View.VISIBLE){
            tvExpand.visibility= View.GONE
            tvSubtitle.text=itemData.desc
            tvRecovery.visibility=View.VISIBLE
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder
            = super.onCreateViewHolder(context, parent).apply {
        val tvExpand=this.getView(R.id.tv_expand) as TextView
        val tvRecovery=this.getView(R.id.tv_recovery) as TextView
        val tvSubtitle=this.getView(R.id.tv_sub_title) as TextView
        tvExpand.setOnClickListener { onExpandClick(this,tvExpand,tvSubtitle,tvRecovery, it) }
        tvRecovery.setOnClickListener { onRecoveryClick(this,this@CylebexAnimTitleViewBinder, it) }
        tvSubtitle.setOnClickListener { onSubTitleClick(this,tvExpand,tvSubtitle,tvRecovery, it) }
    }

    override fun getLayoutId() = R.layout.item_cylebex_anim_detail_title

    override fun onBindViewHolder(holder: BaseViewHolder, item: TitleBean) {
        super.onBindViewHolder(holder, item)
        holder.getView<View>(R.id.titleTxt)
                .let { it as TextView }
                .text = item.title
        updateSubTitle(holder,item)
    }

    private fun updateSubTitle(holder: BaseViewHolder, item: TitleBean) {
        val tvExpand=holder.getView(R.id.tv_expand) as TextView
        val tvRecovery=holder.getView(R.id.tv_recovery) as TextView
        // The layout's tv_sub_title must be a JustifyTextView, or this cast throws.
        val tvSubtitle=holder.getView(R.id.tv_sub_title) as JustifyTextView
        val desc = item.desc
        if (desc!=null&&desc.isNotEmpty()){
            //去掉左右边距的屏宽
            val screenWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(35f)
            val paint = tvSubtitle.paint
            val bounds = Rect()
            // The width of the whole description as if drawn on a single line.
            paint.getTextBounds(desc,0,desc.length,bounds)
            val descWidth=bounds.width()
            // The width of the first character alone, used only as a per-character estimate for
            // where the search starts.
            val fontWidth=paint.getTextBounds(desc.substring(0,1),0,1,bounds).run {
                bounds.width()
            }
            //展开的宽度
            val expandWidth=tvExpand.paint.getTextBounds("展开",0,2,bounds).run {
                bounds.width()
            }
            //文本框宽度未超过两行
            if (descWidth*1.0f/screenWidth<=2){
                tvSubtitle.text=desc
                tvExpand.visibility=View.GONE
                tvRecovery.visibility=View.GONE
            }else{
                // The cache matches only the exact same description, so rows with different
                // descriptions recompute and overwrite it.
                if (truncatedDesc.isNotEmpty()&&truncatedFor==desc){
                    tvSubtitle.text=truncatedDesc
                    tvExpand.visibility=View.VISIBLE
                    tvRecovery.visibility=View.GONE
                    return
                }
                // Search for a prefix that, with "..." and the expand label, fits within two lines
                var fromIndex = screenWidth/fontWidth.coerceAtLeast(1)*2
                // Clamped so that substring(0, i) stays within the string.
                if (desc.length<=fromIndex) fromIndex=desc.length
                // Counting down, the first prefix that fits is the longest one not exceeding the
                // starting guess.
                for (i in fromIndex downTo 1){
                    val searchStr=desc.substring(0,i)+"..."
                    paint.getTextBounds(searchStr,0,searchStr.length,bounds)
                    // The prefix plus "...", the expand label and a 9dp gap must fit in 1.95
                    // screen widths. Example: with screen 1000 and label 60, the prefix may be at
                    // most 1950 - 60 - 9dp px wide.
                    if ((expandWidth*1.0f+bounds.width()*1.0f+ScreenUtils.dp2px(9f))/screenWidth<=2-0.05){
                        truncatedDesc=searchStr
                        truncatedFor=desc
                        tvSubtitle.text=searchStr
                        tvExpand.visibility=View.VISIBLE
                        tvRecovery.visibility=View.GONE
                        return
                    }
                }
                // Runs only when no prefix from the guess down to one character fit.
                for (i in fromIndex until desc.length){
                    val searchStr=desc.substring(0,i)+"..."
                    paint.getTextBounds(searchStr,0,searchStr.length,bounds)
                    if ((expandWidth*1.0f+bounds.width()*1.0f+ScreenUtils.dp2px(9f))/screenWidth<=2-0.05){
                        truncatedDesc=searchStr
                        truncatedFor=desc
                        tvSubtitle.text=searchStr
                        tvExpand.visibility=View.VISIBLE
                        tvRecovery.visibility=View.GONE
                        return
                    }
                }
            }
        }else{
            // A null or empty description hides both labels and leaves the subtitle's text as it
            // is.
            tvExpand.visibility=View.GONE
            tvRecovery.visibility=View.GONE
        }
    }
}
