/*
 * Callback contract with a single click hook that takes no arguments.
 */
package com.ixdarix.yykywd.listenter;

public interface ToolbarListenter {
    void onClickListenter();
}
