// Stand-in for Koin's org.koin.core.module.Module: a module and the modules it includes.
package org.koin.core.module;

import java.util.ArrayList;
import java.util.List;

public final class Module {
    public final List<Module> includedModules = new ArrayList<>();
}
