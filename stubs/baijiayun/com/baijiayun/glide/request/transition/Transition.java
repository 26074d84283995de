// Stand-in for com.baijiayun.glide.request.transition.Transition of the Glide copy inside the
// BaiJiaYun SDK. The app only names the type; no transition is ever passed (always null).
package com.baijiayun.glide.request.transition;

public interface Transition<R> {
}
