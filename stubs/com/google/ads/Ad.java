// Stand-in for the old AdMob SDK (com.google.ads): an ad that a listener hears about.
package com.google.ads;

public interface Ad {
}
