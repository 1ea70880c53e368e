// Stand-in for RxPermissions 2's Permission (com.tbruyelle.rxpermissions2), which no registry serves:
// one permission's answer (the app reads whether it was granted and the rationale flag).
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
