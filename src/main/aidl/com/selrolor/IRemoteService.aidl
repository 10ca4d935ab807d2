package com.selrolor;

import com.selrolor.IRemoteServiceCallback;

interface IRemoteService {
    void registerCallback(IRemoteServiceCallback callback);
    void unregisterCallback(IRemoteServiceCallback callback);
}
