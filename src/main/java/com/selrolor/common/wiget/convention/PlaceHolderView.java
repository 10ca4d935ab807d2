package com.selrolor.common.wiget.convention;

/**
 * A placeholder over a page's content: loading, empty, network error, or out of the way.
 */
public interface PlaceHolderView {

    void triggerEmpty();

    /**
     * Empty, without the prompt under it.
     */
    void triggerEmptyHideButton();

    void triggerNetError();

    void triggerLoading();

    /**
     * Hides the placeholder and shows the content.
     */
    void triggerOk();

    void triggerOkOrEmpty(boolean hasData);

    void triggerOkNetWorkError(boolean isConnected);
}
