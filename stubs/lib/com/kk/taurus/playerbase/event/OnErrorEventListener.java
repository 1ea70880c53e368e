// Stand-in for PlayerBase (com.kk.taurus.playerbase), which no registry serves: the error event codes.
package com.kk.taurus.playerbase.event;

public interface OnErrorEventListener {
    int ERROR_EVENT_DATA_PROVIDER_ERROR = -88000;
}
