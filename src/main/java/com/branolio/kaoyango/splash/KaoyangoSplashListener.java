/*
 * Callbacks a host gets from a splash; the core implements them too and forwards each one to the
 * host.
 */
package com.branolio.kaoyango.splash;

public abstract interface KaoyangoSplashListener
{
   abstract  void onSplashClickAd(String adName);

   abstract  void onSplashClose();
  
   abstract void onSplashError(String message);

    abstract void onSplashRealClickAd(String adName);

    abstract void onSplashSucceed();
}
