// Stand-in for PlayerBase (com.kk.taurus.playerbase), which no registry serves: what a receiver hears.
package com.kk.taurus.playerbase.receiver;

import android.os.Bundle;

public interface IReceiver {
    void bindGroup(ReceiverGroup group);
    void bindReceiverEventListener(OnReceiverEventListener listener);
    void onReceiverBind();
    void onReceiverUnBind();
    void onPlayerEvent(int eventCode, Bundle bundle);
    void onErrorEvent(int eventCode, Bundle bundle);
}
