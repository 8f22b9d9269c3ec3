package com.branolio.kaoyango.splash;

import com.branolio.kaoyango.model.obj.Ration;

/**
 * The Class RationPostTask.
 */
final class RationPostTask implements Runnable {
	
	/** The core. */
	private KaoyangoSplashCore core;
    
    /** The ration. */
    private Ration ration;
    
    /**
     * Instantiates a new ration post task.
     *
     * @param core the core
     * @param ration the ration
     */
    public RationPostTask(KaoyangoSplashCore core, Ration ration) {
        super();
        this.core = core;
        this.ration = ration;
    }

    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    public final void run() {
    	core.buildAndRequestAdapter(ration);
    }
}
