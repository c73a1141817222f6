package com.facebook.react;

import java.util.ArrayList;

/**
 * The app's list of the React Native packages of its modules (what autolinking generates in a React Native
 * build). It names the packages that are in this build.
 */
public class PackageList {
  public PackageList(ReactNativeHost reactNativeHost) {
  }

  public ArrayList<ReactPackage> getPackages() {
    return new ArrayList<>();
  }
}
