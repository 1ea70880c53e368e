// Stand-in for PlayerBase (com.kk.taurus.playerbase), which no registry serves: a receiver with a view, laid over the video view.
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.view.View;

public abstract class BaseCover extends BaseReceiver {
    public static final int COVER_LEVEL_LOW = 0;
    public static final int COVER_LEVEL_MEDIUM = 1;
    public static final int COVER_LEVEL_HIGH = 2;

    private final View coverView;

    public BaseCover(Context context) {
        super(context);
        coverView = onCreateCoverView(context);
    }

    protected abstract View onCreateCoverView(Context context);

    public final View getView() {
        return coverView;
    }

    protected final <T extends View> T findViewById(int id) {
        return coverView.findViewById(id);
    }

    public final void setCoverVisibility(int visibility) {
        coverView.setVisibility(visibility);
    }

    public int getCoverLevel() {
        return COVER_LEVEL_LOW;
    }

    /**
     * The argument is ignored here, while PlayerBase adds it within the level's band to order
     * covers.
     */
    protected int levelLow(int level) { return COVER_LEVEL_LOW; }
    protected int levelMedium(int level) { return COVER_LEVEL_MEDIUM; }
    protected int levelHigh(int level) { return COVER_LEVEL_HIGH; }
}
