package com.minonix.rtoyapp.resource.presenter;

import com.minonix.rtoyapp.common.base.Presenter;
import com.minonix.rtoyapp.resource.ui.view.AllResourceSelectView;

/**
 * Loads the album's programs page by page and reports them to AllResourceSelectView.
 */
public interface AllResourceSelectPresenter extends Presenter<AllResourceSelectView> {

    /**
     * 获取显示的模块
     *
     * @param id 模块编号
     */
    void getModulesData(int id);

    /**
     * 获取各版块节目
     *
     * @param id       编号
     * @param ids      条件过滤
     * @param page     页码
     * @param pageSize 每页数量
     */
    void getCateOrModulesResourceData(int id, String ids, int page, int pageSize);

}
