package com.branolio.kaoyango.splash;

import android.content.Context;

import com.branolio.kaoyango.model.obj.Ration;

/**
 * The Class ClickCountTask.
 */
final class ClickCountTask implements Runnable {
	
	/** The core. */
	private KaoyangoSplashCore core;
    
    /** The ration. */
    private Ration ration;
    
    /** The context. */
    private Context context;
    
    /**
     * Instantiates a new click count task.
     *
     * @param core the core
     * @param ration the ration
     * @param context the context
     */
    public ClickCountTask(KaoyangoSplashCore core, Ration ration,
            Context context) {
        super();
        this.core = core;
        this.ration = ration;
        this.context = context;
    }

    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    public final void run() {
        core.reportClick(this.ration, context);
    }
}
