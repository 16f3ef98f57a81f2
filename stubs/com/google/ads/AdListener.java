// Stand-in for the old AdMob SDK (com.google.ads): what an app hears of its ads.
package com.google.ads;

public interface AdListener {
	void onReceiveAd(Ad pAd);
	void onFailedToReceiveAd(Ad pAd, AdRequest.ErrorCode pErrorCode);
	void onPresentScreen(Ad pAd);
	void onDismissScreen(Ad pAd);
	void onLeaveApplication(Ad pAd);
}
