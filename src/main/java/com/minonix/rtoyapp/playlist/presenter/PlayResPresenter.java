package com.minonix.rtoyapp.playlist.presenter;

import com.minonix.rtoyapp.common.base.Presenter;
import com.minonix.rtoyapp.playlist.ui.view.PlayResView;

public interface PlayResPresenter extends Presenter<PlayResView> {

}
