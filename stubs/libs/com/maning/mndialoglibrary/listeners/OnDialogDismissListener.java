/** Stand-in for MNProgressHUD (not the real library): told when the progress dialog goes away. */
package com.maning.mndialoglibrary.listeners;

public interface OnDialogDismissListener {
    void onDismiss();
}
