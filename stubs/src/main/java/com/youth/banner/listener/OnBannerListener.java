/*
 * Stand-in for banner 1.4's com.youth.banner.listener.OnBannerListener (the library is not served
 * by Maven): told the position of the banner page that was tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
