// Stand-in for Umeng verify (com.umeng.umverify), which no registry serves: the base class of a custom
// view on the one-tap sign-in page. Sign-in is a service that is not rebuilt: nothing here shows that
// page, so onViewCreated is called only by whoever inflates the view.
package com.umeng.umverify.view;

import android.view.View;

public abstract class UMAbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);
}
