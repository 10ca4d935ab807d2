/*
 * Pairs the advertisement view and presenter: the presenter fetches ad info for a position or
 * reports a position id. The view receives the parsed AdvertisementInf or the bare BaseBean
 * returned by the report.
 */
package com.selrolor.factory.presenter.advertisement;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.pop.AdvertisementInf;

public interface AdvertisementContract {
    interface View extends BaseContract.View<Presenter>{

        void onAdvertisementInfoDone(int identifier,AdvertisementInf advertisementInf);

        void onAdvertisementReportDone(BaseBean baseBean);
    }

    interface Presenter extends BaseContract.Presenter {

        void getAdvertisementInfo(int plat);

        void getAdvertisementReport(String positionId);
    }
}
