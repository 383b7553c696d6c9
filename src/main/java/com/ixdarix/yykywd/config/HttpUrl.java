package com.ixdarix.yykywd.config;

public interface HttpUrl {

    /**
     * app正式版
     */
    String RELEASE_URL = "https://oa.api.example/";
    String RELEASE_PIC_URL = "https://oa.api.example/";
    String RELEASE_H5_URL = "https://oa.api.example/";//H5接入正式环境

    /**
     * APP测试版
     */
    String DEV_URL = "http://test99.example/";
    String DEV_PIC_URL = "http://test99.example/";
    String DEV_H5_URL = "http://test99.example/";

    /**
     * BASE: the release server unless the setting yykywd.base_url names another (e.g. a local one)
     */
    String BASE_URL = System.getProperty("yykywd.base_url", RELEASE_URL);
    String BASE_PIC_URL = BASE_URL;
    String BASE_H5_URL = RELEASE_H5_URL;


    //业务跟踪
    String BUSINESS_PROCESS_TRACKING = BASE_H5_URL + "h5bus/business?id=%s&type=%s";

    //素材上传
    String ADD_MATERIAL = BASE_URL + "inside/WorkCount/img_upload";

    //合同图片上传
    String ADD_CONTRACT_IMG = BASE_URL + "inside/CloudImage/pact_img_upload";

}
