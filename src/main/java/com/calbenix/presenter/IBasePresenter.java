package com.calbenix.presenter;

/**
 * Marker interface with no members, so implementers take on no methods.
 */
public interface IBasePresenter {

}
