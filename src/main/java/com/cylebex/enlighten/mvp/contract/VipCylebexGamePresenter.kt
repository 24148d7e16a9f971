/*
 * Loads the game gallery through the model and turns the response into an ordered list of row
 * beans for the attached view. getPageData subscribes to the model's stream. onNext builds rows
 * only when game info is present, and onError handles token failures apart from other errors. The
 * view is held from attachView to detachView. Every callback checks it for null, so results that
 * arrive after detach are dropped.
 */
package com.cylebex.enlighten.mvp.contract

import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.api.ApiException
import com.cylebex.enlighten.bean.store.HolderItemBean
import com.cylebex.enlighten.bean.vip.BannerLayoutBean
import com.cylebex.enlighten.bean.vip.GameGalleryResp
import com.cylebex.enlighten.bean.vip.GamesWithTipsBean
import com.cylebex.enlighten.bean.vip.NewBornLayoutBean
import com.cylebex.enlighten.util.getVipNoneBannerTopMargin
import com.cylebex.enlighten.util.getVipTopMargin
import com.cylebex.enlighten.util.isNotEmpty
import com.cylebex.enlighten.util.onNetTokenExpire
import rx.Observer
import rx.Subscription

class VipCylebexGamePresenter : VipCylebexGameContract.Presenter {
    private val model by lazy { VipCylebexGameModel() }

    var view: VipCylebexGameContract.View? = null

    override fun attachView(view: VipCylebexGameContract.View?) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    /**
     * 会员gallery界面View的组装
     */
    private fun buildItems(pageInfo: GameGalleryResp): List<Any> {
        val itemList = mutableListOf<Any>()
        // The banner row always comes first, and only when banners exist.
        if (!pageInfo.bannerInfos.isNullOrEmpty()) {
            itemList.add(BannerLayoutBean(bannerInfo = pageInfo.bannerInfos, backTopResource = R.drawable.img_cylebex_game, topMargin = getVipTopMargin()))
        }

        // This is non-null because onNext checks gameInfo before it calls buildItems.
        val gamesInfo = pageInfo.gameInfo!!
        val newBorns = gamesInfo.newborns
        if (newBorns != null && newBorns.isNotEmpty()) {
            //如果itemList前面有数据
            if (!itemList.isEmpty()) {
                // Adds a 20dp gap between the banner above and the newborn block.
                itemList.add(HolderItemBean(height = ScreenUtils.dp2px(20f)))
            }
            // With no banner, itemList is still empty here. The newborn block then takes the game
            // background image and the getVipNoneBannerTopMargin(100f) margin. With a banner, the
            // list already holds the banner and the 20dp holder, so both values are null.
            itemList.add(NewBornLayoutBean(newborns = newBorns, backTopResource = if (!itemList.isEmpty()) null else R.drawable.img_cylebex_game, topMargin = if (itemList.isEmpty()) getVipNoneBannerTopMargin(100f) else null))
            itemList.add(HolderItemBean(height = ScreenUtils.dp2px(15f)))
        }
        val finalGameList = mutableListOf<Any>()
        //游戏列表
        val gameList = gamesInfo.game
        if (!gameList.isNullOrEmpty()) {
            finalGameList.addAll(gameList)
        }
        //游戏提示
        if (!gamesInfo.game.isNullOrEmpty() && !gamesInfo.gameTips.isNullOrEmpty()) {
            finalGameList.addAll(gamesInfo.gameTips!!)
        }
        //如果此时finalList有数据,新建GamesWithTipsBean并加入到总列表
        if (finalGameList.isNotEmpty()) {
            // Games and tips share one bean, with games first and tips after them.
            itemList.add(GamesWithTipsBean(games = finalGameList))
        }

        //底部空白
        itemList.add(HolderItemBean(height = ScreenUtils.dp2px(40f)))
        // With no banner, newborns or games, the list still holds the 40dp bottom spacer. So
        // refreshList always receives at least one row.
        return itemList
    }

    override fun getPageData(): Subscription {
        return model.doGePageData().subscribe(object : Observer<GameGalleryResp> {
            override fun onCompleted() {

            }

            // A 401 or 402 calls onNetTokenExpire instead of showing an error; any other failure,
            // a network or parse error too, reaches the view.
            override fun onError(e: Throwable) {
                if (e is ApiException) {
                    when (e.code) {
                        401, 402 -> onNetTokenExpire()
                        else -> view?.showError(e.msg, e.code)
                    }
                } else {
                    // A non-API failure with no message shows an empty string with code -1.
                    view?.showError(e.message ?: "", -1)
                }
            }

            override fun onNext(pageInfo: GameGalleryResp?) {
                // When the response has no game info, nothing is passed to the view and no error
                // is shown.
                if (pageInfo != null && pageInfo.gameInfo != null) {
                    view?.refreshList(buildItems(pageInfo))
                }
            }
        })
    }

}
