/*
 * Declares one no-argument callback, installApk, that implementers supply.
 */
package com.weldetec.Constant;

public interface OnInstall {
public void installApk();
}
