package com.branolio.kaoyango.splash;

import com.branolio.kaoyango.util.L;

import java.util.TimerTask;

/**
 * The Class RequestFailTask.
 */
final class RequestFailTask extends TimerTask {
	
	/** The core. */
	private KaoyangoSplashCore core;
    
    /** The index. */
    private int index = 0;
    
    /**
     * Instantiates a new request fail task.
     *
     * @param core the core
     * @param index the index
     */
    public RequestFailTask(KaoyangoSplashCore core, int index) {
        super();
        this.core = core;
        this.index = index;
    }

    /* (non-Javadoc)
     * @see java.util.TimerTask#run()
     */
    public final void run() {
        try {
            core.rotateRation(index);
        } catch(Exception e) {
            L.e("AdsMOGO SDK", "solash Core RotateTimerTask err:" + e);
        }
    }
}
