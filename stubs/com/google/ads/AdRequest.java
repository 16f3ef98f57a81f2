// Stand-in for the old AdMob SDK (com.google.ads): a request for an ad, and why none may come.
package com.google.ads;

public class AdRequest {
	public enum ErrorCode {
		INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR
	}
}
