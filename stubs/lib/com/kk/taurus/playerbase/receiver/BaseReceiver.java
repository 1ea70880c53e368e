// Stand-in for PlayerBase (com.kk.taurus.playerbase), which no registry serves: a receiver bound to a group; notifyReceiverEvent sends an event up to the video view's handler.
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.os.Bundle;

import com.kk.taurus.playerbase.assist.InterEvent;
import com.kk.taurus.playerbase.event.EventKey;

public abstract class BaseReceiver implements IReceiver {
    private final Context context;
    private ReceiverGroup group;
    private OnReceiverEventListener eventListener;

    public BaseReceiver(Context context) {
        this.context = context;
    }

    protected Context getContext() { return context; }

    @Override public void bindGroup(ReceiverGroup group) { this.group = group; }
    @Override public void bindReceiverEventListener(OnReceiverEventListener listener) { this.eventListener = listener; }
    @Override public void onReceiverBind() { }
    @Override public void onReceiverUnBind() { }

    /**
     * With no group bound, this stub returns a new, unshared GroupValue on each call, so values
     * put there reach no listener; PlayerBase's receiver reads its bound group's value instead.
     */
    protected GroupValue getGroupValue() {
        return group == null ? new GroupValue() : group.getGroupValue();
    }

    protected final void notifyReceiverEvent(int eventCode, Bundle bundle) {
        if (eventListener != null) {
            eventListener.onReceiverEvent(eventCode, bundle);
        }
    }

    protected final void requestPause(Bundle bundle) { notifyReceiverEvent(InterEvent.CODE_REQUEST_PAUSE, bundle); }
    protected final void requestResume(Bundle bundle) { notifyReceiverEvent(InterEvent.CODE_REQUEST_RESUME, bundle); }
    protected final void requestRetry(Bundle bundle) { notifyReceiverEvent(InterEvent.CODE_REQUEST_RETRY, bundle); }
    protected final void requestReplay(Bundle bundle) { notifyReceiverEvent(InterEvent.CODE_REQUEST_REPLAY, bundle); }

    protected final void requestSeek(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_SEEK, bundle);
    }

    protected final void requestSeek(int msc) {
        Bundle bundle = new Bundle();
        bundle.putInt(EventKey.INT_DATA, msc);
        requestSeek(bundle);
    }
}
