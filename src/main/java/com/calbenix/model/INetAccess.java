/*
 * A network callback whose onNetNext returns an INetAccess, allowing chained calls.
 */
package com.calbenix.model;

public interface INetAccess {
    INetAccess onNetNext(Object onNext);

    void setNetError();

    void setNetComplete();

}
