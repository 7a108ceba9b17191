package com.bralario.utils;

import com.bralario.model.BannerBean;

import java.util.ArrayList;
import java.util.List;

public class Constant {

    /**
     * The banners of the last slider reply.
     */
    public static List<BannerBean> BANNER = new ArrayList<>();
}
