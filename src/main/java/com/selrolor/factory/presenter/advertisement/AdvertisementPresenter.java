/*
 * Drives advertisement requests through AdvertisementHelper, acting as its own DataPacket.Callback
 * and tagging requests with fixed identifiers: 49 for ad info and 54 for the report. onDataLoaded
 * picks the bean class by identifier and hands the string to parseEntity, whose success path
 * returns to showSuccessCallback, where the same identifier picks the view method. Server errors
 * arrive in showFailureErrorCallback as a message and transport failures in onDataNotAvailable as
 * a resource id; both reach view.showError only if the view is attached.
 */
package com.selrolor.factory.presenter.advertisement;

import com.selrolor.common.data.DataPacket;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.pop.AdvertisementBean;
import com.selrolor.factory.data.helper.AdvertisementHelper;
import com.selrolor.factory.presenter.BaseParsePresenter;

public class AdvertisementPresenter extends BaseParsePresenter<AdvertisementContract.View> implements
        AdvertisementContract.Presenter, DataPacket.Callback {
    public AdvertisementPresenter(AdvertisementContract.View view) {
        super(view);
    }

    @Override
    public void getAdvertisementInfo(int advertisementPosition) {
        // 49 must match the checks in onDataLoaded and showSuccessCallback; any other value would
        // reach neither branch.
        AdvertisementHelper.getAdvertisementInfo(49, advertisementPosition, this);
    }

    @Override
    public void getAdvertisementReport(String positionId) {
        AdvertisementHelper.getAdvertisementReport(54, positionId, this);
    }

    @Override
    public void onDataLoaded(int identifier, String essence) {
        if (identifier == 49) {
            // Responses carrying any other identifier are not parsed.
            parseEntity(identifier, essence, AdvertisementBean.class);
        } else if (identifier == 54) {
            parseEntity(identifier, essence, BaseBean.class);
        }

    }

    @Override
    protected <T extends BaseBean> void showSuccessCallback(int identifier, T entity) {
        if (identifier == 49) {
            // The cast holds because onDataLoaded decodes identifier 49 as AdvertisementBean.
            AdvertisementBean advertisementBean = (AdvertisementBean) entity;
            AdvertisementContract.View view = getView();
            if (view != null) {
                view.onAdvertisementInfoDone(identifier,advertisementBean.getInf());
            }
        }else if (identifier==54) {
            AdvertisementContract.View view = getView();
            LogUtil.d("AdvertisementPresenter","report success");
            if (view != null) {
                view.onAdvertisementReportDone(entity);
            }
        }
    }

    @Override
    protected void showFailureErrorCallback(int identifier, String errMsg) {
        AdvertisementContract.View view = getView();
        if (view != null) {
            view.showError(identifier, errMsg);
        }
    }

    @Override
    public void onDataNotAvailable(int identifier, int resId) {
        AdvertisementContract.View view = getView();
        if (view != null) {
            view.showError(identifier, resId);
        }
    }

}
