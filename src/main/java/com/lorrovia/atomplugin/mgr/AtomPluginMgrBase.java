/*
 * Abstract base extended by AtomPluginInAppMgr; it declares only a private log tag and no methods.
 */
package com.lorrovia.atomplugin.mgr;

public abstract class AtomPluginMgrBase {
    private static String TAG = "AtomPluginMgrBase";
}
