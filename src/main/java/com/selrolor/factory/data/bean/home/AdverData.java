package com.selrolor.factory.data.bean.home;

import com.selrolor.factory.data.bean.pop.AdvertisementData;

/**
 * An ad block of the home page, in the same shape as the ad slots' items.
 */
public class AdverData extends AdvertisementData {
}
