/*
 * Process-wide holder through which chat code reaches the host's IIMModuleInterface, as one
 * eagerly created instance.
 */
package com.fenrivo.zalnevo.im.moduleadapter;

/**
 * Holds the hosting app's IIMModuleInterface (set in MyApplication.onCreate).
 */
public class IMModelImpRouter {

    private static final IMModelImpRouter sInst = new IMModelImpRouter();

    /**
     * Stays null until setModuleInterface runs, and Router calls it without a check, so it must be
     * set before any routing.
     */
    private IIMModuleInterface mModuleInterface;

    public static IMModelImpRouter getInst() {
        return sInst;
    }

    public IIMModuleInterface getModuleInterface() {
        return mModuleInterface;
    }

    public void setModuleInterface(IIMModuleInterface moduleInterface) {
        mModuleInterface = moduleInterface;
    }
}
