/*
 * Callback contract that passes a single string value when a click fires.
 */
package com.ixdarix.yykywd.listenter;

public interface OneValueListenter {
    void onClickListenter(String info);
}
