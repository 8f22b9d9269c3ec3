// Stand-in for the legacy Google AdMob Ads SDK's Ad marker interface, which the shrinker merged
// into this support-library name (obfuscated name android.support.v4.a.c_2).
package android.support.v4.a;

public interface c_2 {
}
