package com.ly.library.mvvm.recyclerview;

/**
 * 基类Item点击事件
 */

public interface IBaseBindingPresenter {
}
