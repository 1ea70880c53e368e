// Stand-in for PlayerBase (com.kk.taurus.playerbase), which no registry serves: the receiver group's value-update listener.
package com.kk.taurus.playerbase.receiver;

public interface IReceiverGroup {
    interface OnGroupValueUpdateListener {
        String[] filterKeys();

        void onValueUpdate(String key, Object value);
    }
}
