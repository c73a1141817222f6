package com.facebook.react;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's list of the React Native packages of its modules (what autolinking generates in a React Native
 * build). It names the packages that are in this build.
 */
public class PackageList {
  public PackageList(ReactNativeHost reactNativeHost) {
  }

  public ArrayList<ReactPackage> getPackages() {
    return new ArrayList<>(Arrays.<ReactPackage>asList(
        // onboarding and the other React Native modules (com/drareza, com/pelteno, com/obtalia, com/fenvatro, com/oblador)
        new com.drareza.reactnative.onboardingsdk.VUOnboardingSDKPackage(),
        new com.pelteno.insiderhybrid.reactnative.RNInsiderPackage(),
        new com.obtalia.ObtaLiaPackage(),
        new com.fenvatro.RNSound.SoundPackage(),
        new com.oblador.performance.RNPerformancePackage()
    ));
  }
}
