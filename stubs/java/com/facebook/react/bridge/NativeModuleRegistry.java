// Stand-in for React Native's runtime (com.facebook.react:react-android), whose classes need
// Android-native libraries that can't load on the JVM. Plain Java, only the members this project calls.
package com.facebook.react.bridge;

import androidx.annotation.Nullable;
import com.facebook.react.ReactPackage;
import com.facebook.react.TurboReactPackage;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The native modules of a context, built from the host's packages when first asked for: a plain
 * package's modules all at once (createNativeModules), a TurboReactPackage's one by one through
 * getModule(name). Each module is kept under the name it was asked for or reports; the first
 * module under a name wins. Each new module is initialize()d.
 */
public final class NativeModuleRegistry {
  private final ReactApplicationContext context;
  private final List<ReactPackage> packages;
  private final LinkedHashMap<String, NativeModule> modules = new LinkedHashMap<>();
  private boolean plainPackagesLoaded;

  public NativeModuleRegistry(ReactApplicationContext context, List<? extends ReactPackage> packages) {
    this.context = context;
    this.packages = new ArrayList<>(packages);
  }

  public List<ReactPackage> getPackages() {
    return new ArrayList<>(packages);
  }

  private void loadPlainPackages() {
    if (plainPackagesLoaded) return;
    plainPackagesLoaded = true;
    for (ReactPackage reactPackage : packages) {
      if (reactPackage instanceof TurboReactPackage) continue;
      for (NativeModule module : reactPackage.createNativeModules(context)) {
        keep(module.getName(), module);
      }
    }
  }

  private NativeModule keep(String name, NativeModule module) {
    NativeModule existing = modules.get(name);
    if (existing != null) return existing;
    if (modules.containsValue(module)) {
      modules.put(name, module);
      return module;
    }
    modules.put(name, module);
    module.initialize();
    return module;
  }

  @Nullable
  public synchronized NativeModule getModule(String name) {
    loadPlainPackages();
    NativeModule module = modules.get(name);
    if (module != null) return module;
    for (ReactPackage reactPackage : packages) {
      if (!(reactPackage instanceof TurboReactPackage)) continue;
      module = ((TurboReactPackage) reactPackage).getModule(name, context);
      if (module != null) return keep(name, module);
    }
    return null;
  }

  @Nullable
  public synchronized <T> T getModule(Class<T> moduleClass) {
    loadPlainPackages();
    for (NativeModule module : modules.values()) {
      if (moduleClass.isInstance(module)) return moduleClass.cast(module);
    }
    for (ReactPackage reactPackage : packages) {
      if (!(reactPackage instanceof TurboReactPackage)) continue;
      TurboReactPackage turbo = (TurboReactPackage) reactPackage;
      ReactModuleInfoProvider provider = turbo.getReactModuleInfoProvider();
      Map<String, ReactModuleInfo> infos = provider == null ? null : provider.getReactModuleInfos();
      if (infos == null) continue;
      for (ReactModuleInfo info : infos.values()) {
        NativeModule module = getModule(info.name());
        if (moduleClass.isInstance(module)) return moduleClass.cast(module);
      }
    }
    return null;
  }

  /** Every module of the plain packages, and the Turbo modules asked for so far: each once. */
  public synchronized List<NativeModule> getModules() {
    loadPlainPackages();
    return distinctModules();
  }

  private List<NativeModule> distinctModules() {
    List<NativeModule> list = new ArrayList<>();
    for (NativeModule module : modules.values()) {
      if (!list.contains(module)) list.add(module);
    }
    return list;
  }

  /** Invalidates every module created so far and forgets them. */
  public synchronized void invalidate() {
    for (NativeModule module : distinctModules()) module.invalidate();
    modules.clear();
    plainPackagesLoaded = false;
  }
}
