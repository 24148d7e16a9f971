/*
 * Game hall screen built on the shared VIP content base, with a fixed header drawable and title, a
 * hidden favourite button, and an adapter that maps four bean types to their view binders. Data
 * loading goes to a presenter, which is created and attached to this activity as its view on the
 * first requestPageData; the base calls that on every resume. The binders report clicks back
 * through the OnGameViewClickListener methods. Each of these sends an analytics event before it
 * opens the detail, tips or newborn screen.
 */
package com.cylebex.enlighten.activity.content.game

import android.content.Context
import android.content.Intent
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.content.BaseVipCylebexActivity
import com.cylebex.enlighten.activity.content.game.detail.VipGameDetailActivity
import com.cylebex.enlighten.activity.content.game.newborn.NewbornActivity
import com.cylebex.enlighten.activity.content.game.tips.GameTipsActivity
import com.cylebex.enlighten.adapter.OnBannerBuryListener
import com.cylebex.enlighten.bean.CommonBannerInfo
import com.cylebex.enlighten.bean.NewBornItem
import com.cylebex.enlighten.bean.store.HolderItemBean
import com.cylebex.enlighten.bean.vip.BannerLayoutBean
import com.cylebex.enlighten.bean.vip.Game
import com.cylebex.enlighten.bean.vip.GameTips
import com.cylebex.enlighten.bean.vip.GamesWithTipsBean
import com.cylebex.enlighten.bean.vip.NewBornLayoutBean
import com.cylebex.enlighten.itemview.BannerLayoutViewBinder
import com.cylebex.enlighten.itemview.GamesWithTipsViewBinder
import com.cylebex.enlighten.itemview.HolderItemViewBinder
import com.cylebex.enlighten.itemview.NewBornLayoutViewBinder
import com.cylebex.enlighten.itemview.OnGameViewClickListener
import com.cylebex.enlighten.mvp.contract.VipCylebexGameContract
import com.cylebex.enlighten.mvp.contract.VipCylebexGamePresenter
import com.cylebex.enlighten.util.startActivitySafely

class VipCylebexGameActivity : BaseVipCylebexActivity(),
    VipCylebexGameContract.View ,
    OnGameViewClickListener {

    /**
     * Lazy, so attachView runs only once, on the first onResume through requestPageData.
     */
    private val presenter by lazy {
        VipCylebexGamePresenter().also {
            it.attachView(this)
        }
    }

    /**
     * Created when the activity is constructed and returned by recyclerAdapter; the base class
     * sets it on the list in onCreate.
     */
    private val adapter = MultiTypeAdapter().apply {
        register(HolderItemBean::class.java, HolderItemViewBinder())
        register(BannerLayoutBean::class.java, BannerLayoutViewBinder(object : OnBannerBuryListener<CommonBannerInfo> {
            override fun buryOnClick(model: CommonBannerInfo?, position: Int) {
                // model may be null, in which case the Url value passed on is null.
                bury("ClickBanner", "Url", model?.url)
            }

            override fun buryOnDisplay(urls: MutableList<String>?) {
                // A null list is reported as the text "null", because Kotlin's toString on a
                // nullable receiver returns that text.
                bury("DisplayBanner", "Url", urls.toString())
            }
        }))
        // The activity itself handles clicks for both the newborn and the games binders.
        register(NewBornLayoutBean::class.java, NewBornLayoutViewBinder(this@VipCylebexGameActivity))
        register(GamesWithTipsBean::class.java, GamesWithTipsViewBinder(this@VipCylebexGameActivity))
    }

    override val backTopRes: Int
        get() = R.drawable.img_cylebex_game

    override fun getPageName(): String
        = "GameHall"

    override val titleName: String
        get() = "早教游戏"

    override val recyclerAdapter: MultiTypeAdapter
        get() = adapter

    /**
     * Keeps tvFav GONE, so this screen shows no favourite button.
     */
    override fun showFav() = false

    override fun onGameItemClick(item: Game) {
        bury("ClickParentAlbum", "AlbumName", item.name)
        VipGameDetailActivity.openVipGameDetailActivity(this@VipCylebexGameActivity, item._id, item.name)
    }

    override fun requestPageData() {
        presenter.getPageData()
    }

    override fun onGameTipsClick(item: GameTips) {
        bury("ClickTips", null)
        GameTipsActivity.openGameTipsActivity(this@VipCylebexGameActivity, item._id)
    }

    override fun onNewBornItemClick(item: NewBornItem) {
        bury("ClickNewBorn", "TabName", item.name.toString())

        // A null id is passed on as an empty string.
        NewbornActivity.start(this, item._id ?: "", pageName)
    }

    companion object {
        @JvmStatic
        fun open(context: Context) {
            Intent(context, VipCylebexGameActivity::class.java).startActivitySafely(context)
        }
    }
}
