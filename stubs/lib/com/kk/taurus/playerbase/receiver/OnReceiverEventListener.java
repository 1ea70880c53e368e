// Stand-in for PlayerBase (com.kk.taurus.playerbase), which no registry serves: events that receivers (covers) send up.
package com.kk.taurus.playerbase.receiver;

import android.os.Bundle;

public interface OnReceiverEventListener {
    void onReceiverEvent(int eventCode, Bundle bundle);
}
