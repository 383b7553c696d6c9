/*
 * Callback contract with two choices: taking a camera photo or picking an existing picture.
 */
package com.ixdarix.yykywd.listenter;

public interface TakePhotoListenter {
    void onCamera();

    void onPic();

}
