/*
 * Callback contract with two hooks, one for confirming and one for cancelling.
 */
package com.ixdarix.yykywd.listenter;

public interface DialogSureCancelListenter {
    void onSureListenter();

    void onCancelListenter();
}
