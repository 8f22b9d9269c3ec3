// Stand-in for the legacy Google AdMob Ads SDK's Ad marker interface (com.google.ads.Ad).
package com.google.ads;

public interface Ad {
}
